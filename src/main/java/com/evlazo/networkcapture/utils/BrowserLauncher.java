/*
 * Opens a URL through ACTION_VIEW; with no app to handle it, startActivity throws
 * ActivityNotFoundException.
 */
package com.evlazo.networkcapture.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BrowserLauncher {

  public static void openUrl(Context context, String url) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
