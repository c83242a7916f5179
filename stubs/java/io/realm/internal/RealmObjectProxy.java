// Stand-in for the Realm SDK (io.realm), which the Maven registry does not serve and whose storage
// runs only on Android devices. Implemented by managed proxies; the in-memory store keeps plain
// objects, so nothing implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
