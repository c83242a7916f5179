// Stand-in for the Realm SDK (io.realm), which the Maven registry does not serve and whose storage
// runs only on Android devices. Base class of the objects a Realm stores.
package io.realm;

public abstract class RealmObject {
}
