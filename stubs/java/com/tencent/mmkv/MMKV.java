/*
 * Stand-in for the MMKV library's MMKV (com.tencent.mmkv), whose native code cannot load on a
 * desktop JVM: each MMKV id is an Android SharedPreferences file of that name; writes commit at
 * once and return the MMKV, so they chain.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context sContext;
    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** @return the root directory of the stores */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("MMKV is not initialised: call initialize(context) before using it");
        }
        return new MMKV(sContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).commit();
        return this;
    }

    public MMKV putString(String key, String value) {
        mPrefs.edit().putString(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).commit();
        return this;
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).commit();
    }
}
