/*
 * Checks AdsRemoveActivity against the install source and the stored flag: the review entry shows
 * only when Google Play's store package installed the app and then starts GetForFreeActivity, and
 * a stored ads-removed flag makes the screen finish at once.
 */
package com.evlazo.networkcapture.adsremove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsRemoveActivityTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void reviewOptionShowsWhenInstalledFromGooglePlayAndOpensGetForFree() {
    AdsRemoveActivity activity = Robolectric.setupActivity(AdsRemoveActivity.class);
    assertEquals(View.GONE, activity.reviewContainer.getVisibility());

    // Sets the installer that UserManager.isReviewAvailable reads; a new activity is built to see
    // the change.
    context.getPackageManager()
        .setInstallerPackageName(context.getPackageName(), "com.android.vending");
    activity = Robolectric.setupActivity(AdsRemoveActivity.class);
    assertEquals(View.VISIBLE, activity.reviewContainer.getVisibility());

    activity.reviewContainer.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(GetForFreeActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void closesWhenAdsAreAlreadyRemoved() {
    // Stored before the activity exists, so its creation already sees the flag.
    UserManager.getInstance().setAdsRemoved();
    assertTrue(Robolectric.setupActivity(AdsRemoveActivity.class).isFinishing());
  }
}
