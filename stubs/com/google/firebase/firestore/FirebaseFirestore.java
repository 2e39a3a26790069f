/*
 * Stand-in for Firebase's Firestore client, which no registry here serves. Each collection is a
 * file of JSON lines, <collection>.jsonl, in the folder that the system property
 * "firebase.firestore" names, else target/firestore.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {}

    /**
     * Needs no initialized FirebaseApp, unlike Firestore, which throws without one.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
