/*
 * A mutable name and checked flag, which stay null and false until set.
 */
package com.soltatro.data.local.model;

/**
 * A named entry with a checked flag, as CustomAdapter shows it.
 */
public class DataModel {

    public String name;
    public boolean checked;
}
