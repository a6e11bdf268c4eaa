/*
 * Checks the splash timing: right after start nothing has been launched, and after one second of
 * main-looper time PermissionActivity has been started and the splash is finishing.
 */
package com.evlazo.networkcapture.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

  @Test
  public void splashOpensPermissionScreenAfterItsDelay() {
    FlashActivity activity = Robolectric.setupActivity(FlashActivity.class);
    assertNull(shadowOf(activity).getNextStartedActivity());

    // idleFor moves Robolectric's paused main-looper clock forward, running the delayed start with
    // no real wait.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertEquals(PermissionActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
