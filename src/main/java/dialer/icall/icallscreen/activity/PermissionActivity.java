/*
 * Walks the user through a four-page setup pager: page 0 asks to become the default dialer, page 1
 * asks for CALL_PHONE, page 2 for READ_CONTACTS and page 3 for the storage permissions.
 * action(current) requests what the given page needs, or advances the pager when that step is
 * already met. onResume recomputes the first unmet step whenever the activity returns to the
 * foreground, and shows imDone only when nothing is missing. onDoneClick then moves on to
 * SplashActivity, and onCreate also starts the ad consent flow through the User Messaging
 * Platform.
 */
package dialer.icall.icallscreen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.adapter.AdapterPer;
import dialer.icall.icallscreen.databinding.ActivityPermissionBinding;
import dialer.icall.icallscreen.dialog.DialogSetting;
import dialer.icall.icallscreen.utils.OtherUntil;

public class PermissionActivity extends BaseAct {
    private ConsentInformation consentInformation;
    public ActivityPermissionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showConsent();

        binding.vp.setAdapter(new AdapterPer(getSupportFragmentManager()));
        binding.vp.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swipes past page 0 are sent back to it while another app is still the
                        // default dialer. If the TelecomManager is null, the swipe stands.
                        if (position != 0) {
                            TelecomManager tm =
                                    (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                            if (tm != null
                                    && !getPackageName()
                                    .equals(tm.getDefaultDialerPackage())) {
                                binding.vp.setCurrentItem(0);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    /**
     * Uses the older change-default-dialer intent. Request code 123 lets onActivityResult
     * recognise this request, and if no activity can handle the intent, DialogSetting is shown
     * instead.
     */
    private void requestDefault() {
        try {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            startActivityForResult(intent, 123);
        } catch (ActivityNotFoundException e) {
            new DialogSetting(PermissionActivity.this).show();
        }
    }

    public void action(int current) {
        if (current == 0) {
            TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            if (tm != null && !getPackageName().equals(tm.getDefaultDialerPackage())) {
                // From Android Q the dialer role is requested through RoleManager, and the older
                // intent is used only if the role is unavailable or already held. The role result
                // comes back with code 1, which has no branch in onActivityResult, so onResume
                // re-checks the page on return.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = this.getSystemService(RoleManager.class);
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                        startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER), 1);
                    } else {
                        requestDefault();
                    }
                } else {
                    requestDefault();
                }
            } else {
                // The app is already the default dialer, so the pager moves straight to the call
                // permission page.
                binding.vp.setCurrentItem(1);
            }
        } else if (current == 1) {
            // Permission requests share code 1 and have no result handler here. onResume picks the
            // next page once the activity resumes after the system dialog.
            if (!OtherUntil.checkPer(this, Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                binding.vp.setCurrentItem(2);
            }
        } else if (current == 2) { // contact
            if (!OtherUntil.checkPer(this, Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                binding.vp.setCurrentItem(3);
            }
        } else if (current == 3) {
            // On Q and later, storage is never requested and the done button appears at once.
            // Because && binds tighter than ||, devices before Q need both storage permissions
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || OtherUntil.checkPer(this, Manifest.permission.READ_EXTERNAL_STORAGE) && OtherUntil.checkPer(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                binding.imDone.setVisibility(View.VISIBLE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        // Acts only while the app is still not the default dialer and the user cancelled. A
        // cancelled 123 opens the default apps settings on N and later, or the general application
        // settings below N, both with code 12. A cancelled 12 shows DialogSetting.
        if (tm == null || !getPackageName().equals(tm.getDefaultDialerPackage())) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (requestCode == 123) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), 12);
                        } else {
                            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_SETTINGS), 12);
                        }
                    } catch (ActivityNotFoundException e) {
                        new DialogSetting(this).show();
                    }
                    return;
                }
                if (requestCode == 12) {
                    new DialogSetting(this).show();
                }
            }
        }
    }

    public void onDoneClick(View view) {
        // Finishing here keeps Back from returning to the setup pager.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays 0 while another app is the default dialer. Otherwise it becomes the first page
        // whose permission is missing, or -1 when all are granted. Example: the app is the default
        // dialer with CALL_PHONE granted but READ_CONTACTS denied, which gives 2.
        int position = 0;
        TelecomManager tm = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        if (tm == null || getPackageName().equals(tm.getDefaultDialerPackage())) {
            if (!OtherUntil.checkPer(this, Manifest.permission.CALL_PHONE)) {
                position = 1;
            } else if (!OtherUntil.checkPer(this, Manifest.permission.READ_CONTACTS)) {
                position = 2;
            } else if (!OtherUntil.checkPer(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !OtherUntil.checkPer(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                position = 3;
            } else {
                position = -1;
            }
        }

        if (position != -1) {
            binding.imDone.setVisibility(View.GONE);
            binding.vp.setCurrentItem(position);
            return;
        }
        binding.imDone.setVisibility(View.VISIBLE);
    }

    /**
     * requestConsentInfoUpdate must complete before loadAndShowConsentFormIfRequired, which shows
     * the form only when one is required. The form callback shows the toast without inspecting
     * loadAndShowError, and update errors reach an empty handler.
     */
    public void showConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                Toast.makeText(this, "Consent Generated", Toast.LENGTH_SHORT).show();
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.

                }
        );
    }
}
