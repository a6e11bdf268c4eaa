/*
 * Filters a permission list to those not granted, in input order, so callers can request exactly
 * the missing ones.
 */
package com.evlazo.networkcapture.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

  /**
   * The ones of the given permissions that are not granted; empty when all are.
   */
  public static String[] getMissingPermissions(Context context, String[] permissions) {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    // Duplicates in the input stay duplicated; all granted gives a zero-length array, never null.
    return missing.toArray(new String[0]);
  }
}
