/*
 * Thin wrapper over the app's default SharedPreferences for int and boolean values.
 */
package com.prirarix.bittyfree.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class TinyDB {

    private final SharedPreferences preferences;
    private String defaultValue = "";

    public TinyDB(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key, int alternate){
        return preferences.getInt(key,alternate);
    }
    public void putInt(String key, int value) {
        // apply() writes asynchronously, so later reads see the value at once, but it may reach
        // disk afterwards.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean (String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean (final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
