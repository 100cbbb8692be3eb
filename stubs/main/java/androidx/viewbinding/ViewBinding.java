// Stand-in for an outside library that no reachable registry serves (see README, "Stand-ins").
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
