/*
 * The flag is a static that starts false, so debug and info lines before setEnabled, called from
 * CaptureApplication.onCreate, are dropped.
 */
package com.evlazo.vpn.log;

import android.util.Log;

/**
 * Debug and info lines are written only while logging is enabled; errors always are.
 */
public class VPNLog {

  private static boolean enabled;

  public static void setEnabled(boolean enable) {
    enabled = enable;
  }

  public static void d(String tag, String msg) {
    if (enabled) {
      Log.d(tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (enabled) {
      Log.i(tag, msg);
    }
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }
}
