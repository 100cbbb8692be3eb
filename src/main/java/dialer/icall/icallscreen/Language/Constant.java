/*
 * Holds shared static values; IS_FROM_SPLASH names the splash intent-extra key.
 */
package dialer.icall.icallscreen.Language;

public class Constant {
    public static Object SELECTED_DEVICE_POSITION = "";
    public static String IS_FROM_SPLASH = "IS_FROM_SPLASH";
}
