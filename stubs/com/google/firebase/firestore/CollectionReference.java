/*
 * Stand-in for Firestore's CollectionReference: adds documents as JSON lines to its file.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {

    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    /**
     * Gives the document a new id and appends it, with its id, as one line; the task fails with
     * the I/O error when the line can't be written.
     */
    public Task<DocumentReference> add(Map<String, Object> data) {
        // These ids are 32 hex digits, unlike Firestore's 20-character ids, and the stub stores
        // the id inside the document's data.
        String id = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("id", id);
        document.putAll(data);
        File folder = new File(System.getProperty("firebase.firestore", "target/firestore"));
        folder.mkdirs();
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(folder, name + ".jsonl"), true), StandardCharsets.UTF_8)) {
            writer.write(new Gson().toJson(document) + "\n");
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        // The task is already complete on return, unlike Firestore's, which completes later.
        return Tasks.forResult(new DocumentReference(name + "/" + id));
    }
}
