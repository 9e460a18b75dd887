/*
 * Application subclass that keeps the application context in a static field, so code without a
 * Context can reach it.
 */
package com.privelor.test;

import android.app.Application;
import android.content.Context;

public class AuraTest extends Application
{
    private static Context appContext;
    
    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
