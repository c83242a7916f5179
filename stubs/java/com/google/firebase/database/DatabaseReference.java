// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

import java.util.List;

/** A location in the database, given as a path of keys from the root. */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The location at a relative path such as "a/b"; empty segments are ignored. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.segments(path, pathString));
    }

    /** Delivers the value here to the listener on the main looper until the listener is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** Delivers the value here to the listener once, then detaches it. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeEventListener(this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    /** Detaches the listener from this location; a delivery not yet made is dropped. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
