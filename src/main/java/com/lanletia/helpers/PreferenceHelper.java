/*
 * Wraps the app's private SharedPreferences file for string reads and key checks. Any helper made
 * by getInstance reads the same file.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, over its SharedPreferences.
 */
public class PreferenceHelper {

    public static final String PREFERENCES_NAME = "com.lanletia.preferences";

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // The application context is used, so a helper made from an activity does not hold that
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        // Returns a new helper on every call rather than a shared one.
        return new PreferenceHelper(context);
    }

    /** The stored value, or "" when none is stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
