/*
 * Stores the application context in a static field when onCreate runs, so code without a Context
 * can reach it. getAppContext returns null before that.
 */
package com;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps the application context for code that has no Context of its own.
 */
public class MySpace extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
