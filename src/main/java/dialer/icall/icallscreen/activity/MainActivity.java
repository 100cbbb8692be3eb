/*
 * Hosts the dialer's main screen. onCreate first checks stored flags, which can send the user to
 * language selection or finish the activity early. Otherwise it inflates the layout, shows a
 * banner, registers itself as the bottom bar's page listener and opens the saved page.
 * onPageChange maps a page number from 1 to 5 to a fragment and swaps it in through showFragment,
 * which also clears pages stacked on top. The favorites and contacts fragments are kept and
 * reused, while the other pages are built fresh on each switch.
 */
package dialer.icall.icallscreen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.Language.LanguageSelectActivity;
import dialer.icall.icallscreen.R;
import dialer.icall.icallscreen.ads.AdHelper;
import dialer.icall.icallscreen.custom.ViewContactMode;
import dialer.icall.icallscreen.databinding.ActivityMainBinding;
import dialer.icall.icallscreen.fragment.FragmentContact;
import dialer.icall.icallscreen.fragment.FragmentFavorites;
import dialer.icall.icallscreen.fragment.FragmentPad;
import dialer.icall.icallscreen.fragment.FragmentSetting;
import dialer.icall.icallscreen.fragment.FragmentRecents;
import dialer.icall.icallscreen.utils.MyShare;
import dialer.icall.icallscreen.utils.OtherUntil;

public class MainActivity extends BaseAct implements ViewContactMode.BottomMode {
    /**
     * Set in onCreate only after both early exits, so initView, setColorNavi and updateTheme must
     * not run before that point.
     */
    public ActivityMainBinding binding;
    private FragmentFavorites fFavorites;
    private FragmentContact fContact;
    /**
     * Counts switches to favorites, contacts, pad or settings, but not recents. It is never reset,
     * so the block in onPageChange that checks it runs only on the switch where it equals exactly
     * 3.
     */
    public int fragmentCount = 0;

    private void initView() {
        binding.viewBottom.setBottomMode(this);
    }
    private void setColorNavi() {
        // Dark mode clears every system UI flag, which also drops the light status bar flag so
        // status icons draw light on black. Light mode sets that flag so the icons turn dark on
        // white.
        if (MyShare.getDark(MainActivity.this)) {
            binding.rlMain.setBackgroundColor(Color.BLACK);
            getWindow().setNavigationBarColor(getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(0);
            getWindow().setStatusBarColor(Color.BLACK);
        } else {
            binding.rlMain.setBackgroundColor(Color.WHITE);
            getWindow().setNavigationBarColor(getColor(R.color.white));
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened on top (info, block list, styles) go back first; only the tab asks to exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        // Yes moves the task to the back, then kills the process and exits, so no activity state
        // survives. No only cancels the dialog.
        builder.setMessage("Do you want to exit ?").setCancelable(false).setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), (dialog, id) -> {
                    this.moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                })
                .setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        boolean isLanguageSelected = sharedPreferences.getBoolean("isLanguageSelected", false);

        // Two gates come before any UI. Without a chosen language, the language screen starts and
        // this activity finishes. With one chosen, a true result from OtherUntil.checkPer(this)
        // finishes this activity with nothing shown.
        if (isLanguageSelected) {
            if (OtherUntil.checkPer(MainActivity.this)) {
                finish();
                return;
            }
        } else {
            startActivity(new Intent(MainActivity.this, LanguageSelectActivity.class));
            finish();
            return;
        }

        // Inflation must follow the gates and precede initView, onPageChange and setColorNavi,
        // which all read binding.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdHelper.showBanner(this, binding.idBannerAds);

        // First launch only clears the flag.
        if (sharedPreferences.getBoolean("isFirstLaunch", true)) {
            sharedPreferences.edit().putBoolean("isFirstLaunch", false).apply();
        }

        initView();
        // Opens the page saved in MyShare. A value outside 1 to 5 leaves the container empty.
        onPageChange(MyShare.getPage(MainActivity.this));
        setColorNavi();
    }

    @Override
    public void onPageChange(int page) {
        Fragment fragment = null;

        if (page == 1) {
            if (fFavorites == null) {
                fFavorites = new FragmentFavorites();
            }
            fragment = fFavorites;
            showFragment(fragment, false);
            fragmentCount++;
        } else if (page == 2) {
            fragment = new FragmentRecents();
            showFragment(fragment, false);
        } else if (page == 3) {
            if (fContact == null) {
                fContact = new FragmentContact();
            }
            fragment = fContact;
            showFragment(fragment, false);
            fragmentCount++;
        } else if (page == 4) {
            fragment = new FragmentPad();
            showFragment(fragment, false);
            fragmentCount++;
        } else if (page == 5) {
            fragment = new FragmentSetting();
            showFragment(fragment, false);
            fragmentCount++;
        }

        // Worked example: favorites, then recents, then contacts, then pad gives counts 1, 1, 2
        // and 3. The pad switch therefore lands here, and the container is replaced again with a
        // fresh FragmentPad.
        if (fragmentCount == 3) {
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            if (page == 1) {
                if (fFavorites == null) {
                    fFavorites = new FragmentFavorites();
                }
                fragment = fFavorites;
            } else if (page == 2) {
                fragment = new FragmentRecents();
            } else if (page == 3) {
                if (fContact == null) {
                    fContact = new FragmentContact();
                }
                fragment = fContact;
            } else if (page == 4) {
                fragment = new FragmentPad();
            } else if (page == 5) {
                fragment = new FragmentSetting();
            } else {
                return;
            }

            showFragment(fragment, false);
        }
    }

    /**
     * Swaps the fragment into R.id.mContainer. When addToBackStack is false, it first queues one
     * pop per current back stack entry, so pages pushed over a tab are dropped. popBackStack is
     * asynchronous, so the loop's count does not shrink while the loop runs.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mContainer, fragment);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getTag());
        } else {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        }

        fragmentTransaction.commit();
    }

    /**
     * Re-applies the theme after the dark setting changes by redrawing the bottom bar and setting
     * the root and system bar colors again.
     */
    public void updateTheme() {
        binding.viewBottom.updateLayout();
        setColorNavi();
    }
}
