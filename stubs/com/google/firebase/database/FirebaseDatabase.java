/*
 * Stand-in for Firebase's Realtime Database client, which no registry here serves. The database is
 * a JSON tree read from the file that the system property "firebase.database" names, else
 * stubs/firebase-database.json.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
