/*
 * Singleton, built on first getInstance through the holder class, that keeps the ads-removed flag
 * in the shared saveData preferences and checks whether Google Play's store package installed this
 * app.
 */
package com.evlazo.networkcapture.adsremove;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlazo.networkcapture.CaptureApplication;

public class UserManager {

    private static final String KEY_ADS_REMOVED = "isAdsRemoved";
    private static final String GOOGLE_PLAY = "com.android.vending";

    private UserManager() {
    }

    public static UserManager getInstance() {
        return Inner.instance;
    }

    /**
     * Looked up on every call through CaptureApplication's context, so it works only after the
     * application's onCreate has run.
     */
    private SharedPreferences preferences() {
        return CaptureApplication.getContext().getSharedPreferences("saveData", Context.MODE_PRIVATE);
    }

    public boolean isAdsRemoved() {
        return preferences().getBoolean(KEY_ADS_REMOVED, false);
    }

    public void setAdsRemoved() {
        // apply persists in the background but updates the in-memory value at once; nothing here
        // clears the flag.
        preferences().edit().putBoolean(KEY_ADS_REMOVED, true).apply();
    }

    /**
     * The review is written on Google Play, so it is possible only when the app came from there.
     */
    public boolean isReviewAvailable() {
        Context context = CaptureApplication.getContext();
        return GOOGLE_PLAY.equals(
                context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    private static class Inner {
        static UserManager instance = new UserManager();
    }
}
