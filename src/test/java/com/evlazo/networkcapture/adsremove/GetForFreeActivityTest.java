/*
 * Drives GetForFreeActivity end to end: the storage request, the image picker result, tesseract
 * OCR on a rendered screenshot and the dialog that reports it, plus the store button. Screenshots
 * are drawn with AWT into temporary PNGs and handed over as file: URIs, and this test object
 * subscribes to EventBus to count RemoveAdsSuccessEvent posts.
 */
package com.evlazo.networkcapture.adsremove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.evlazo.networkcapture.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GetForFreeActivityTest {

  /**
   * Counts events delivered while this object is registered; only the success test registers.
   */
  private int events;

  @Subscribe
  public void onRemoveAdsSuccess(RemoveAdsSuccessEvent event) {
    events++;
  }

  /** A screenshot the test renders, with the given line of text on it. */
  private static Uri screenshot(String text) throws Exception {
    // Headless mode lets AWT draw without a display.
    System.setProperty("java.awt.headless", "true");
    // A 900 by 160 white canvas; the 48-point black line at baseline 100 fits inside its height.
    BufferedImage image = new BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    graphics.setColor(Color.WHITE);
    graphics.fillRect(0, 0, 900, 160);
    graphics.setColor(Color.BLACK);
    graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
    graphics.drawString(text, 30, 100);
    graphics.dispose();
    File file = File.createTempFile("review", ".png");
    ImageIO.write(image, "png", file);
    // A file: URI, which UriPathResolver turns into a path without querying a provider.
    return Uri.fromFile(file);
  }

  /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
  private static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps upload with storage granted and answers the image picker with the given URI. */
  private static GetForFreeActivity pick(Uri uri) {
    // Both storage permissions are granted up front, so the tap opens the picker directly instead
    // of requesting permissions under code 100.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    GetForFreeActivity activity = Robolectric.setupActivity(GetForFreeActivity.class);
    tap(activity, R.id.up_load_picture);
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    // The picker must be an ACTION_OPEN_DOCUMENT request under code 11101; receiveResult then
    // answers it as if the user chose the URI.
    assertEquals(11101, picker.requestCode);
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    return activity;
  }

  /** Waits for the OCR's answer, which comes back on the main thread as a dialog. */
  private static String awaitDialogMessage() throws Exception {
    // Up to 600 polls of 100 ms, one minute, because OCR runs on a pool thread and its callback
    // waits on the main looper, which runs only when idled here.
    for (int i = 0; i < 600 && ShadowAlertDialog.getLatestDialog() == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void reviewScreenshotRemovesAdsPostsTheEventAndCloses() throws Exception {
    EventBus.getDefault().register(this);
    try {
      // The drawn line is one the activity accepts; success shows as the message, the stored flag
      // and exactly one event.
      GetForFreeActivity activity = pick(screenshot("Rated on Dec 1, 2026"));
      assertEquals(activity.getString(R.string.has_success_remove_ads), awaitDialogMessage());
      assertTrue(UserManager.getInstance().isAdsRemoved());
      assertEquals(1, events);
      // Still open while the dialog shows; two seconds of looper time later it is finishing.
      assertFalse(activity.isFinishing());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertTrue(activity.isFinishing());
    } finally {
      EventBus.getDefault().unregister(this);
    }
  }

  @Test
  public void imageWithoutTheReviewOrWithoutPathRemovesNothing() throws Exception {
    GetForFreeActivity activity = pick(screenshot("Hello world"));
    assertEquals(activity.getString(R.string.invalid_image), awaitDialogMessage());
    assertFalse(UserManager.getInstance().isAdsRemoved());

    // Without the reset the old dialog would satisfy the wait at once.
    ShadowAlertDialog.reset();
    // A content: URI with no provider row gives no path, reported as the same invalid image.
    pick(Uri.parse("content://media/none/1"));
    assertEquals(activity.getString(R.string.invalid_image), awaitDialogMessage());
    assertFalse(UserManager.getInstance().isAdsRemoved());
  }

  @Test
  public void uploadAsksForStorageAndADenialShowsThePermissionDialog() throws Exception {
    GetForFreeActivity activity = Robolectric.setupActivity(GetForFreeActivity.class);
    // Without a grant the tap requests storage permissions under code 100 instead of opening the
    // picker.
    tap(activity, R.id.up_load_picture);
    assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

    // Denials are fed back by hand with the activity's own storagePermissions list, as no system
    // dialog runs.
    activity.onRequestPermissionsResult(100, activity.storagePermissions,
        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertEquals(activity.getString(R.string.permission_need), awaitDialogMessage());
  }

  @Test
  public void storeButtonOpensTheAppOnGooglePlay() {
    GetForFreeActivity activity = Robolectric.setupActivity(GetForFreeActivity.class);
    tap(activity, R.id.go_google_play);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // The intent must be a market: URI for this package, aimed at the store package.
    assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), intent.getData());
    assertEquals("com.android.vending", intent.getPackage());
  }
}
