/*
 * Implements ViewBinding with only getRoot, which returns null; it holds no views and has no
 * inflate or bind.
 */
package dialer.icall.icallscreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchContactBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return null;
    }
}
