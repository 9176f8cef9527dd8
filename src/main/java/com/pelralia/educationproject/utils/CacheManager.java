package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelralia.educationproject.MyApplication;

/**
 * The app's key-value store (the logged-in user, first-use flags, login time, search history),
 * kept in one SharedPreferences file. Objects are stored as their Gson JSON.
 */
public class CacheManager {
    private static final String PREFS_NAME = "education_cache";
    private static volatile CacheManager instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private CacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(MyApplication.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Booleans, longs and text are stored as such (read back with getBoolean, getLong, getString);
     * anything else as an object (getObject).
     */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else {
            putObject(key, value);
        }
    }

    /**
     * Stores the object's JSON; null removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Null when nothing is stored under key or the stored value is not a {@code cls} (for example
     * the empty text UserUtils.logout leaves).
     */
    public <T> T getObject(String key, Class<T> cls) {
        try {
            String json = preferences.getString(key, null);
            if (json == null || json.length() == 0) {
                return null;
            }
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public String getString(String key) {
        try {
            String value = preferences.getString(key, "");
            return value == null ? "" : value;
        } catch (ClassCastException e) {
            return "";
        }
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
