/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package dialer.icall.icallscreen.ads;

public interface OnDismiss{
    void onDismiss();
}
