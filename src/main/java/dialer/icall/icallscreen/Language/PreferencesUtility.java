/*
 * Reads and writes the chosen language code in a private preferences file named "language".
 * getInstance builds a new wrapper over the application context on every call, and
 * setSelectedLanguageCode saves with apply, which writes asynchronously.
 */
package dialer.icall.icallscreen.Language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen language code; "en" until one is chosen.
 */
public class PreferencesUtility {
    private final SharedPreferences preferences;

    private PreferencesUtility(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static PreferencesUtility getInstance(Context context) {
        return new PreferencesUtility(context);
    }

    public String getSelectedLanguageCode() {
        return preferences.getString("language_code", "en");
    }

    public void setSelectedLanguageCode(String code) {
        preferences.edit().putString("language_code", code).apply();
    }
}
