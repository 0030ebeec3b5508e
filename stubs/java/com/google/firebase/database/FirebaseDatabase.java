package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client, which no registry here serves. It reads the
 * database tree over its REST form, {@code <database url>/<path>.json}; the database URL is the
 * system property {@code firebase.database.url}.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final String url = System.getProperty("firebase.database.url", "https://apps.example/class10th/firebase");
    private boolean used;
    /**
     * Only recorded: nothing is cached to disk either way, unlike the Firebase client with
     * persistence on.
     */
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, "");
    }

    /** The setting may not change once the instance is in use. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used && enabled != persistenceEnabled) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = enabled;
    }
}
