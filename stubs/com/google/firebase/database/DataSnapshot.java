/*
 * Stand-in for Firebase's DataSnapshot: one node of the JSON tree, mapped to classes by Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The node's children in the file's order; none for a missing node or a leaf.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                children.add(new DataSnapshot(element));
            }
        }
        return children;
    }

    /**
     * Fills the class's fields from the node's keys; null for a missing node.
     */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields directly and needs no no-argument constructor, unlike Firebase, which
        // requires one and throws without it.
        return new Gson().fromJson(value, valueType);
    }
}
