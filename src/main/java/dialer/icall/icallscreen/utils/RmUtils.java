package dialer.icall.icallscreen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RmUtils {
    /** Opens the store page of pkg, or its web page when no store app is installed. */
    public static void ratePkg(Context context, String pkg) {
        try {
            // The market scheme opens the store app; without one, ActivityNotFoundException leads
            // to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
