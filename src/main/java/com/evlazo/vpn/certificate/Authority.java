/*
 * Fixes the export path of the root certificate, resolved once when the class loads.
 */
package com.evlazo.vpn.certificate;

import android.os.Environment;

import java.io.File;

public class Authority {

  /**
   * The root CA's certificate (DER), on external storage.
   */
  public static final String ROOT_CERT = new File(Environment.getExternalStorageDirectory(),
      "NetworkCapture/root_ca.crt").getAbsolutePath();
}
