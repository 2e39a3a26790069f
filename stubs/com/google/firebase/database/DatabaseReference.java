/*
 * Stand-in for Firebase's DatabaseReference: a path into the JSON tree of FirebaseDatabase's file.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatabaseReference {

    /** Listeners added and not yet removed, touched on the main thread only. */
    private static final Set<ValueEventListener> LISTENERS = new HashSet<>();

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    /**
     * Hands the listener a snapshot of this node's current value on the main thread, after this
     * call returns, unless it was removed by then; a file that can't be read or parsed reaches
     * onCancelled instead.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.add(listener);
        // The file is read once, so later edits never reach the listener, unlike Firebase, which
        // calls onDataChange again on every change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENERS.contains(listener)) {
                    return;
                }
                JsonElement node;
                String file = System.getProperty("firebase.database", "stubs/firebase-database.json");
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    node = new Gson().fromJson(reader, JsonElement.class);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(file + ": " + e.getMessage()));
                    return;
                }
                for (String name : path) {
                    // An array node yields null for any name here, whereas Firebase stores arrays
                    // as objects keyed by index, so child("0") finds the element.
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }

    /**
     * Stops the listener's callbacks.
     */
    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }
}
