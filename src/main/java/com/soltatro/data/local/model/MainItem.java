/*
 * An immutable home-screen row that MainAdapter binds: a drawable resource id passed to
 * setImageResource, a title and a description.
 */
package com.soltatro.data.local.model;

/**
 * One category on the home screen: its icon, title and description.
 */
public class MainItem {

    public final int icon;
    public final String title;
    public final String description;

    public MainItem(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
