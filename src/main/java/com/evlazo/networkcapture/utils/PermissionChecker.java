/*
 * True only when no listed permission is missing, so an empty array gives true.
 */
package com.evlazo.networkcapture.utils;

import android.content.Context;

public class PermissionChecker {

  public static boolean hasPermissions(Context context, String[] permissions) {
    return PermissionUtils.getMissingPermissions(context, permissions).length == 0;
  }
}
