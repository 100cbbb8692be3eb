package dialer.icall.icallscreen.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telecom.TelecomManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.Toast;

import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.activity.PermissionActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Permission checks, call and message intents, vibration and the time texts of the call log.
 */
public class OtherUntil {
    public static boolean checkPer(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * While the app is not the default dialer or lacks CALL_PHONE or READ_CONTACTS, starts the
     * permission screen and returns true.
     */
    public static boolean checkPer(Context context) {
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Without a TelecomManager the app counts as default, so only the two permissions are
        // checked.
        boolean isDefault = tm == null || context.getPackageName().equals(tm.getDefaultDialerPackage());
        if (isDefault && checkPer(context, Manifest.permission.CALL_PHONE)
                && checkPer(context, Manifest.permission.READ_CONTACTS)) {
            return false;
        }
        // context should be an Activity; starting from another context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        context.startActivity(new Intent(context, PermissionActivity.class));
        return true;
    }

    public static void call(Context context, String number) {
        try {
            // Uri.fromParts encodes the number, so characters like # and * stay part of it.
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        } catch (SecurityException e) {
            Toast.makeText(context, "Could not make call", Toast.LENGTH_SHORT).show();
        }
    }

    public static void sendMessage(Context context, String number) {
        // Throws ActivityNotFoundException when no app handles smsto.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
    }

    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A single 40 ms pulse at the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** From Q on the app writes to its own storage without a permission. */
    public static boolean canWriteInMediaStore(Context context) {
        // Before Q, writing needs WRITE_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || checkPer(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Recents row: the time today, "Yesterday", the weekday within a week, else a short date. */
    public static String longToTime(Context context, long date) {
        // Midnight starting today, in the device's time zone.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        if (date >= today) {
            return DateFormat.getTimeFormat(context).format(new Date(date));
        }
        if (date >= today - DateUtils.DAY_IN_MILLIS) {
            return context.getString(R.string.yesterday);
        }
        // Covers two to six days back: a call three days ago shows its weekday, seven days ago a
        // short date.
        if (date >= today - 6 * DateUtils.DAY_IN_MILLIS) {
            return DateFormat.format("EEEE", date).toString();
        }
        return DateFormat.getDateFormat(context).format(new Date(date));
    }

    /** Day header of a call in the contact info screen. */
    public static String longToDate(Context context, long date) {
        return DateFormat.getLongDateFormat(context).format(new Date(date));
    }

    /** Call length as m:ss, or h:mm:ss from an hour on. */
    public static String longToDur(long seconds) {
        if (seconds >= 3600) {
            // 3725 seconds gives "1:02:05"; 125 gives "2:05". Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
