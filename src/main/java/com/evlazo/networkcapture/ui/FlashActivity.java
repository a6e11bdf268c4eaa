/*
 * Splash screen that shows its layout for one second, then opens PermissionActivity and finishes.
 */
package com.evlazo.networkcapture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evlazo.networkcapture.R;
import com.evlazo.vpn.log.VPNLog;

public class FlashActivity extends Activity {
    private Handler handler;
    /**
     * The jump is skipped if the activity is finishing or destroyed when the delay ends, so a
     * closed splash never starts the next screen.
     */
    Runnable jumpRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isFinishing()) {
                if (isDestroyed()) {
                    return;
                }
                navigateToPermission();
            }

        }

    };

    private void navigateToPermission() {
        // Any jump still queued is cleared before leaving, so the runnable cannot start a second
        // PermissionActivity.
        handler.removeCallbacks(jumpRunnable);
        Intent permissionIntent = new Intent(FlashActivity.this, PermissionActivity.class);
        startActivity(permissionIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        VPNLog.d("FlashActivity", "onCreate");
        handler = new Handler();
        handler.postDelayed(jumpRunnable, 1000);
    }
}
