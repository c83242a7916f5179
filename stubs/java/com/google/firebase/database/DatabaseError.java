// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

/** Why a listener was cancelled: here, only a data file that could not be read. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
