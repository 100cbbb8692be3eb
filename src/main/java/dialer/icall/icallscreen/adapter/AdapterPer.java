/*
 * Supplies four pager pages, each a FragmentPer built from its index, 0 to 3.
 */
package dialer.icall.icallscreen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dialer.icall.icallscreen.fragment.FragmentPer;

public class AdapterPer extends FragmentPagerAdapter {

    public AdapterPer(@NonNull FragmentManager fm) {
        // Only the visible page is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only calls this when its manager holds no fragment for the position
        // yet.
        return FragmentPer.newInstance(position);
    }
}
