/*
 * Builds the launcher activity named by the package's launch intent, advances the main looper two
 * seconds, then builds whatever activity that screen started; each screen's class name and visible
 * texts go to standard output.
 */
package com.evlazo.networkcapture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): does the host's part under Robolectric. It starts the manifest's launcher
 * activity, lets the splash delay pass, and prints the screen that then shows and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = show(launch);
    // Two seconds covers the splash delay, which FlashActivityTest shows is within one second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Intent next = shadowOf(splash).getNextStartedActivity();
    if (next != null) {
      show(next);
    }
  }

  private static Activity show(Intent intent) throws Exception {
    // The intent must name a component; asSubclass throws if the class is not an Activity.
    Class<? extends Activity> screen =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
    System.out.println("Screen: " + screen.getSimpleName());
    printTexts(activity.getWindow().getDecorView());
    return activity;
  }

  private static void printTexts(View view) {
    // isShown also excludes views under a hidden parent.
    if (view instanceof TextView && view.isShown()) {
      System.out.println("  " + ((TextView) view).getText());
    }
    // Depth-first from the decor view, so texts print in view-tree order.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
