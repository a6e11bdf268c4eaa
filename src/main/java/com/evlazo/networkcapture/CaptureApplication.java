/*
 * Holds the application context in a static field set in onCreate, for code with no Context of its
 * own, and applies the stored EnableLog flag to VPNLog at start-up.
 */
package com.evlazo.networkcapture;

import android.app.Application;
import android.content.Context;

import com.evlazo.vpn.log.VPNLog;

public class CaptureApplication extends Application {

  private static Context context;

  /**
   * The application context, for classes that are reached without one.
   */
  public static Context getContext() {
    return context;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    context = getApplicationContext();
    // The flag DevActivity stores; logging follows it from this start on.
    VPNLog.setEnabled(getSharedPreferences("saveData", MODE_PRIVATE).getBoolean("EnableLog", false));
  }
}
