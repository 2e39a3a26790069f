/*
 * Stand-in for Firestore's DocumentReference: the path of a stored document.
 */
package com.google.firebase.firestore;

public class DocumentReference {

    final String path;

    DocumentReference(String path) {
        this.path = path;
    }
}
