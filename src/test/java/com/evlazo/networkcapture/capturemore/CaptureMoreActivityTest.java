/*
 * Checks that CaptureMoreActivity copies the bundled luohe.apk asset byte for byte to
 * files/install and, on a listMode tap, starts an install view of that copy through the file
 * provider.
 */
package com.evlazo.networkcapture.capturemore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlazo.networkcapture.R;
import com.google.android.gms.common.util.IOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CaptureMoreActivityTest {

  @Test
  public void copiesTheBundledPackageAndHandsItToTheInstaller() throws Exception {
    CaptureMoreActivity activity = Robolectric.setupActivity(CaptureMoreActivity.class);
    Intent intent = null;
    // Retries the tap every 50 ms, up to 100 times (five seconds), until a tap starts an activity;
    // earlier taps may start none.
    for (int i = 0; i < 100 && intent == null; i++) {
      Thread.sleep(50);
      activity.findViewById(R.id.listMode).performClick();
      intent = shadowOf(activity).getNextStartedActivity();
    }
    assertNotNull(intent);

    byte[] asset = IOUtils.readInputStreamFully(activity.getAssets().open("luohe.apk"));
    File copy = new File(activity.getFilesDir(), "install/luohe.apk");
    assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The authority and install path must match the file provider's setup, and the MIME type marks
    // a package archive.
    assertEquals("content://com.evlazo.networkcapture.fileProvider/install/luohe.apk",
        intent.getData().toString());
    assertEquals("application/vnd.android.package-archive", intent.getType());
    // Exactly the read grant, with no other flags.
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
  }
}
