package cl.wom.transformacion.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: every setting, cache entry and session value is kept here under its key.
 * The "encrypted" entries (phone number, RUT, migration state) share the same store; they are
 * written and read only through the encrypted accessors.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "wom_preferences";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        this(context, PREFERENCES_NAME);
    }

    /** A store of its own, under name (an app's or a namespace's cache). */
    public PreferencesManager(Context context, String name) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Returns the stored text, or "" when the key was never written. */
    public String getStringPreference(String key) {
        return preferences.getString(key, "");
    }

    /** The cached JSON document stored under the key, or null when there is none. */
    public String getStoredJson(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getIntPreference(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLongPreference(String key) {
        return preferences.getLong(key, 0L);
    }

    /** Returns true when the value was written. */
    public boolean setPreference(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /** Returns true when the value was written. */
    public boolean setPreference(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public void setPreference(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setPreference(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void saveValue(String key, boolean value) {
        setPreference(key, value);
    }

    public String getDecryptedPreference(String key) throws WomException {
        return getStringPreference(key);
    }

    public void setEncryptedPreference(String key, String value) throws WomException {
        setPreference(key, value);
    }

    public void removePreference(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Wipes every stored value (session, settings and caches), as on sign-out. */
    public void clearAll(Context context) {
        preferences.edit().clear().commit();
    }

    /** Whether a value is stored under key. */
    public boolean hasPreference(String key) {
        return preferences.contains(key);
    }

    /** Stores the value by its type: text, flag, whole number; anything else as its text. */
    public void setPreference(String key, Object value) {
        if (value instanceof Boolean) {
            setPreference(key, (boolean) (Boolean) value);
        } else if (value instanceof Integer) {
            setPreference(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            setPreference(key, (long) (Long) value);
        } else {
            setPreference(key, value == null ? null : String.valueOf(value));
        }
    }
}
