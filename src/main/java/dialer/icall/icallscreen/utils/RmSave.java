package dialer.icall.icallscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rating and purchase state. The app has no billing, so nothing in it sets the paid flag.
 */
public class RmSave {
    private static SharedPreferences get(Context context) {
        // A file of its own, so its keys cannot clash with those in "my_share".
        return context.getSharedPreferences("rm_save", Context.MODE_PRIVATE);
    }

    public static void rated(Context context) {
        get(context).edit().putBoolean("rated", true).apply();
    }

    public static boolean getPay(Context context) {
        // False until something writes "pay".
        return get(context).getBoolean("pay", false);
    }
}
