/*
 * Checks DevActivity's enable_log toggle: a tap flips the CheckableImageView and stores EnableLog
 * in saveData, and VPNLog follows the stored value once the application's onCreate reads it again.
 */
package com.evlazo.networkcapture.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.view.CheckableImageView;
import com.evlazo.vpn.log.VPNLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {

  /** Starts the application again, then logs one debug line; true when it reached the log. */
  private static boolean debugLogReachesLogAfterRestart() {
    // Rerunning onCreate repeats the start-up read of EnableLog; clearing ShadowLog afterwards
    // leaves only the line logged next.
    RuntimeEnvironment.getApplication().onCreate();
    ShadowLog.clear();
    VPNLog.d("DevActivityTest", "line");
    // VPNLog.d reaches the log only while enabled, so any entry under the tag means logging is on.
    return !ShadowLog.getLogsForTag("DevActivityTest").isEmpty();
  }

  @Test
  public void toggleStoresEnableLogAndLoggingFollowsItAfterRestart() {
    DevActivity activity = Robolectric.setupActivity(DevActivity.class);
    CheckableImageView toggle = activity.findViewById(R.id.enable_log);
    assertFalse(toggle.isChecked());
    assertFalse(debugLogReachesLogAfterRestart());

    toggle.performClick();
    assertTrue(toggle.isChecked());
    assertTrue(activity.getSharedPreferences("saveData", Context.MODE_PRIVATE)
        .getBoolean("EnableLog", false));
    // state_checked in the drawable state shows CheckableImageView merged it.
    assertTrue(IntStream.of(toggle.getDrawableState())
        .anyMatch(state -> state == android.R.attr.state_checked));
    assertTrue(debugLogReachesLogAfterRestart());
    // A fresh activity starts checked from the stored flag.
    assertTrue(Robolectric.setupActivity(DevActivity.class)
        .<CheckableImageView>findViewById(R.id.enable_log).isChecked());

    toggle.performClick();
    assertFalse(toggle.isChecked());
    assertFalse(debugLogReachesLogAfterRestart());
  }
}
