/*
 * Hex colour strings named for native ad parts, plus one shared AdsPreloadUtils holder.
 */
package dialer.icall.icallscreen.ads;

public class AdsVariable {
    public static String native_bg_color = "#FFFFFF";
    public static String native_button_color = "#296de3";
    public static String native_button_text_color = "#ffffff";
    public static String native_text_color_title = "#000000";
    public static String native_text_color_body = "#000000";
    public static String native_ad_tag_bg = "#99BFF6";
    public static String native_ad_tag_text = "#000000";
    public static AdsPreloadUtils adsPreloadUtilsStart;

}
