// Stand-in for the Realm SDK (io.realm), which the Maven registry does not serve and whose storage
// runs only on Android devices. Names the in-memory store a Realm instance opens.
package io.realm;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;

    RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }
}
