package com.google.firebase.database;

/** Stand-in for a Firebase Realtime Database read error (see FirebaseDatabase). */
public final class DatabaseError {
    /**
     * Only a message; the Firebase class also carries an error code.
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
