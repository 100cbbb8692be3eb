/*
 * Shows the splash layout, and its start button opens MainActivity and finishes the splash so Back
 * cannot return to it. Pressing Back first runs the normal back handling, then asks the system to
 * end the background processes of every installed app that is neither a system app nor this one.
 */
package dialer.icall.icallscreen.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import dialer.icall.icallscreen.Language.BaseAct;
import dialer.icall.icallscreen.databinding.ActivitySplashBinding;

import java.util.List;

public class SplashActivity extends BaseAct {
    public ActivitySplashBinding binding;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        List<ApplicationInfo> packages = getPackageManager()
                .getInstalledApplications(0);
        ActivityManager myActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        String myPackage = getApplicationContext().getPackageName();
        for (ApplicationInfo packageInfo : packages) {
            // FLAG_SYSTEM is the lowest bit, so masking with it yields exactly 1 for system apps,
            // which are skipped.
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
            if (packageInfo.packageName.equals(myPackage)) continue;

            // Only background processes are affected, and the call needs the
            // KILL_BACKGROUND_PROCESSES permission.
            myActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }
    }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            binding = ActivitySplashBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Calling finish() right after starting MainActivity takes the splash off the back
            // stack.
            binding.btnStart.setOnClickListener(v -> {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            });
        }
    }
