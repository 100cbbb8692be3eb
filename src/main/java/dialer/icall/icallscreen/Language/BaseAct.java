package dialer.icall.icallscreen.Language;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base for screens that follow connectivity and the saved language; it registers its receiver in
 * onCreate and unregisters it in onDestroy.
 */
public class BaseAct extends AppCompatActivity {

    // Broadcast Receiver
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * Updates the navigation bar visibility of the given activity.
     * @param activity BaseAct
     * @param visibility boolean
     */
    public static void applyNavigationBarVisibility(BaseAct activity, boolean visibility) {
        // Call the method to update navigation bar visibility
        activity.updateNavigationBarVisibility(visibility);
    }

    // This method handles language change in the activity
    public static void changeLanguage(Activity activity) {
        // Any failure, such as a null code from preferences, is only printed, so the activity
        // keeps its current language.
        try {
            // Get the currently selected language code
            String code = PreferencesUtility.getInstance(activity).getSelectedLanguageCode();

            // Set the new locale with the selected language
            Locale locale = new Locale(code);
            // This changes the JVM-wide default locale, so formatting everywhere in the process
            // follows the chosen language, not just this activity.
            Locale.setDefault(locale);  // Set the new locale as default

            // Create a new configuration with the updated locale
            Configuration config = new Configuration();
            config.setLocale(locale);

            // Update resources to apply the new configuration for the language
            Resources res = activity.getResources();
            // Only this activity's resources are updated; strings already inflated keep the old
            // language until views are rebuilt.
            res.updateConfiguration(config, res.getDisplayMetrics());  // Apply the new configuration to the resources
        } catch (Exception e) {
            e.printStackTrace();  // Print any exceptions that occur during language change
        }
    }

    /**
     * True means connected: the navigation bar is hidden in sticky immersive mode. False clears
     * every system UI flag, not only the navigation ones.
     */
    private void updateNavigationBarVisibility(boolean visibility) {
        // Update the navigation bar visibility based on the connection state
        View decorView = getWindow().getDecorView();  // Get the window's decor view

        if (visibility) {
            // If true, hide the navigation bar in sticky immersive mode
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // If false, restore the default system UI, showing the navigation bar
            decorView.setSystemUiVisibility(0);
        }
    }

    public boolean isNetworkAvailable() {
        // Check if the network is available by using the ConnectivityManager
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  // Get the connectivity manager

        // Stays false when the connectivity service is unavailable, so a missing manager counts as
        // offline.
        boolean isConnected = false;  // False if there is no manager or no active network info
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();  // Check if network is connected
        }

        return isConnected;  // Return true if the network is available, false otherwise
    }

    /**
     * Order matters: the receiver and the bar state are set before the language is applied, and
     * subclasses call super before inflating their own layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize Network Change Receiver to listen for network changes
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Register receiver based on Android version compatibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the flags overload is used; exported means broadcasts from other apps
            // are also accepted.
            registerReceiver(networkChangeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkChangeReceiver, intentFilter);
        }

        // Update navigation bar visibility initially based on network availability
        updateNavigationBarVisibility(isNetworkAvailable());

        // Set the language for the activity based on user preferences
        changeLanguage(BaseAct.this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    // Inner BroadcastReceiver class to listen for network connectivity changes
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread for every connectivity broadcast, so it re-reads the current
         * state instead of trusting the intent extras.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Update navigation bar visibility when network status changes
            applyNavigationBarVisibility(BaseAct.this, isNetworkAvailable());
        }
    }
}
