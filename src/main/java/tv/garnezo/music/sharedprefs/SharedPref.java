/*
 * Wraps the app's default SharedPreferences in a singleton with typed get and set overloads,
 * fetching the preferences through the application context on every call. Getters return the
 * caller's default when a key is absent. Setters write one key and finish with apply(), which
 * updates memory at once and writes to disk in the background. The login type is stored as an int
 * under a private key, so its two accessors and the generic int overloads all work on that one
 * entry.
 */
package tv.garnezo.music.sharedprefs;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.JazzMusicApp;

public final class SharedPref {
    @NotNull
    public static final String AppLightTheme = "AppLightTheme";

    @NotNull
    private static final String LoginType = "LoginType";

    /**
     * The only instance, since the private constructor prevents any other from being made.
     */
    @NotNull
    public static final SharedPref INSTANCE = new SharedPref();

    private SharedPref() {

    }

    /**
     * Removes every key in the default preferences, including theme and login type, not just
     * cached data.
     */
    public final void clearEntireCache() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.clear();
        editor.apply();
    }

    @Nullable
    public final String get(@Nullable String key, @Nullable String _default) {
        return PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).getString(key, _default);
    }

    /**
     * Resolves to the int overload of get, so it returns 0 until setAppLoginType has stored a
     * value; a value of another type under this key makes getInt throw ClassCastException.
     */
    public final int getLoginType() {
        return get(LoginType, 0);
    }

    /**
     * Passing a null value removes the key, since putString with null acts as a removal in
     * SharedPreferences.
     */
    public final void set(@Nullable String key, @Nullable String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final void setAppLoginType(int value) {
        set(LoginType, value);
    }

    public final int get(@Nullable String key, int _default) {
        return PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).getInt(key, _default);
    }

    public final boolean get(@Nullable String key, boolean _default) {
        return PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).getBoolean(key, _default);
    }

    public final void set(@Nullable String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final long get(@Nullable String key, long _default) {
        return PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).getLong(key, _default);
    }

    public final float get(@Nullable String key, float _default) {
        return PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).getFloat(key, _default);
    }

    public final void set(@Nullable String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void set(@Nullable String key, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void set(@Nullable String key, float value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.Companion.getAppContext()).edit();
        editor.putFloat(key, value);
        editor.apply();
    }
}
