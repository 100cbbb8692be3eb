package dialer.icall.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.item.ItemFavorites;

import java.util.ArrayList;

/**
 * The app's settings in one SharedPreferences file. Lists are kept as Gson JSON and read back as
 * null when they were never saved.
 */
public class MyShare {
    private static SharedPreferences get(Context context) {
        // Every setting lives in this one file, so keys must stay unique across all getters.
        return context.getSharedPreferences("my_share", Context.MODE_PRIVATE);
    }

    private static <T> T getJson(Context context, String key, TypeToken<T> type) {
        String json = get(context).getString(key, null);
        // A missing key gives null, not an empty list; malformed JSON makes Gson throw
        // JsonSyntaxException.
        return json == null ? null : new Gson().fromJson(json, type.getType());
    }

    public static boolean getDark(Context context) {
        return get(context).getBoolean("dark", false);
    }

    public static void putDark(Context context, boolean dark) {
        get(context).edit().putBoolean("dark", dark).apply();
    }

    /** The bottom-bar tab, 1 to 5. */
    public static int getPage(Context context) {
        // Defaults to the first tab until a page is put.
        return get(context).getInt("page", 1);
    }

    public static void putPage(Context context, int page) {
        get(context).edit().putInt("page", page).apply();
    }

    /** Keypad feedback: 0 silent, 1 tone and vibration, 2 vibration only. */
    public static int getSoundPad(Context context) {
        // Defaults to tone and vibration until a mode is put.
        return get(context).getInt("sound_pad", 1);
    }

    public static void putSoundPad(Context context, int soundPad) {
        get(context).edit().putInt("sound_pad", soundPad).apply();
    }

    public static ArrayList<String> getArrBlock(Context context) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds a list of
        // String.
        return getJson(context, "block", new TypeToken<ArrayList<String>>() {
        });
    }

    /**
     * A null list is written as the JSON text null and reads back as null.
     */
    public static void putArrBlock(Context context, ArrayList<String> arr) {
        get(context).edit().putString("block", new Gson().toJson(arr)).apply();
    }

    /** Contact ids added to favorites inside the app. */
    public static ArrayList<String> getArrFavorites(Context context) {
        return getJson(context, "favorites_id", new TypeToken<ArrayList<String>>() {
        });
    }

    public static void putArrFavorites(Context context, ArrayList<String> arr) {
        get(context).edit().putString("favorites_id", new Gson().toJson(arr)).apply();
    }

    public static ArrayList<ItemFavorites> getFavorites(Context context) {
        // Kept under "favorites", a key separate from the id list under "favorites_id".
        return getJson(context, "favorites", new TypeToken<ArrayList<ItemFavorites>>() {
        });
    }

    /** Path of the background video chosen in ShowActivity. */
    public static String getPhoto(Context context) {
        // Returns "" until a path is put.
        return get(context).getString("photo", "");
    }

    public static void putPhoto(Context context, String path) {
        get(context).edit().putString("photo", path).apply();
    }

    /** Drawable id of the chosen call-screen style; the free first style until one is chosen. */
    public static int getStyle(Context context) {
        // Returns R.drawable.style_1 until a style is put.
        return get(context).getInt("style", R.drawable.style_1);
    }

    public static void putStyle(Context context, int drawable) {
        get(context).edit().putInt("style", drawable).apply();
    }

    public static String getFakeName(Context context) {
        return get(context).getString("fake_name", "");
    }

    public static void putFakeName(Context context, String name) {
        get(context).edit().putString("fake_name", name).apply();
    }

    /** Seconds before the fake call shows. */
    public static int getFakeDelay(Context context) {
        // Defaults to 5 seconds until a delay is put.
        return get(context).getInt("fake_delay", 5);
    }

    public static void putFakeDelay(Context context, int seconds) {
        get(context).edit().putInt("fake_delay", seconds).apply();
    }

    /** Base URL of the theme server that VideoActivity lists and downloads from. */
    public static String getThemeServer(Context context) {
        // A saved value overrides the string resource, which applies until one is saved.
        return get(context).getString("theme_server", context.getString(R.string.theme_server));
    }
}
