package dialer.icall.icallscreen.Language;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import dialer.icall.icallscreen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Util {
    /**
     * Built once per process and reused; names are resolved in the language active when first
     * built and are not refreshed after a change.
     */
    public static List<LanguagesModel> cachedLanguages = new ArrayList<>();

    public static void changeLanguage(Activity activity) {
        try {
            // Retrieve the selected language code from PreferencesUtility
            String code = PreferencesUtility.getInstance(activity).getSelectedLanguageCode();

            // Set the new locale based on the retrieved language code
            Locale locale = new Locale(code);
            Locale.setDefault(locale);

            // Create a new configuration with the selected locale
            Configuration config = new Configuration();
            config.setLocale(locale);

            // Update resources to apply the new configuration (changes the language)
            Resources res = activity.getResources();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            // Print the stack trace if an exception occurs
            e.printStackTrace();
        }
    }

    /**
     * Exceptions while building are only printed, so a partly filled list may be returned and
     * later treated as cached.
     */
    public static List<LanguagesModel> getAllLanguagesList(Activity activity) {
        try {
            // Check if cachedLanguages is null or empty
            if (cachedLanguages == null || cachedLanguages.size() <= 0) {
                // Build the list if it's null or empty
                cachedLanguages = new ArrayList<>();
                cachedLanguages.add(new LanguagesModel("en", getFlag("U+1F1EC U+1F1E7"), activity.getResources().getString(R.string.english)));
                cachedLanguages.add(new LanguagesModel("es", getFlag("U+1F1EA U+1F1F8"), activity.getResources().getString(R.string.spanish)));
                cachedLanguages.add(new LanguagesModel("hi", getFlag("U+1F1EC U+1F1E7"), activity.getResources().getString(R.string.Hindi)));
                cachedLanguages.add(new LanguagesModel("fr", getFlag("U+1F1EB U+1F1F7"), activity.getResources().getString(R.string.french)));
                cachedLanguages.add(new LanguagesModel("pt", getFlag("U+1F1F5 U+1F1F9"), activity.getResources().getString(R.string.portuguese)));
                cachedLanguages.add(new LanguagesModel("it", getFlag("U+1F1EE U+1F1F9"), activity.getResources().getString(R.string.italian)));
                cachedLanguages.add(new LanguagesModel("de", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.german)));
                cachedLanguages.add(new LanguagesModel("ur", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.urdu)));
                cachedLanguages.add(new LanguagesModel("ko", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.korean)));
                cachedLanguages.add(new LanguagesModel("fa", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.persian)));
                cachedLanguages.add(new LanguagesModel("ms", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.malay)));
                cachedLanguages.add(new LanguagesModel("ja", getFlag("U+1F1E9 U+1F1EA"), activity.getResources().getString(R.string.japanese)));
                cachedLanguages.add(new LanguagesModel("ru", getFlag("U+1F1F7 U+1F1FA"), activity.getResources().getString(R.string.russian)));
            }
        } catch (Exception e) {
            // Print the stack trace if an exception occurs
            e.printStackTrace();
        }
        // Returns the shared static list itself, so callers that modify it change the cache.
        return cachedLanguages; // Return the list
    }

    // Helper method to convert two "U+XXXX" code points into a flag string
    private static String getFlag(String code) {
        // Replace "U+" with "0x" to convert to hexadecimal format
        String[] parts = code.replace("U+", "0x").split(" ");

        // Convert the first part of the code to an integer (flag character)
        int firstCodePoint = Integer.parseInt(parts[0].substring(2), 16);

        // Convert the second part of the code to an integer (flag character)
        int secondCodePoint = Integer.parseInt(parts[1].substring(2), 16);

        // Return the two characters as a string (flag)
        return new String(Character.toChars(firstCodePoint)) + new String(Character.toChars(secondCodePoint));
    }


}
