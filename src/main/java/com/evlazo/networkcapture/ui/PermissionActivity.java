/*
 * Gatekeeper screen shown before VPNCaptureActivity. It checks for the two external-storage
 * permissions and for a stored flag saying the root CA certificate was installed, and goes
 * straight to capture when both are present. Otherwise the request button first asks for any
 * missing permissions, and onRequestPermissionsResult then moves on to installing the certificate
 * or to capture. installRootCertificate reads the certificate file and hands it to the system
 * KeyChain installer. The installer's result arrives in onActivityResult, which sets the flag on
 * success. Most paths end in goToVPNCapture, which finishes this activity.
 */
package com.evlazo.networkcapture.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.security.KeyChain;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.util.IOUtils;
import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;
import com.evlazo.networkcapture.utils.PermissionUtils;
import com.evlazo.vpn.certificate.Authority;
import com.evlazo.vpn.certificate.CertificateManager;
import com.evlazo.vpn.log.VPNLog;

import java.io.FileInputStream;

public class PermissionActivity extends BaseActivity {

  /**
   * Shared by the permission request and the certificate install intent. Their results arrive in
   * different callbacks, so reusing the code does not mix them up.
   */
  private static final int REQUEST_PERMISSION = 101;
  private static final String LOG_TAG = "PermissionActivity";
  public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE};
  private String[] missingPermissions;
  private boolean hasInstalledCertificate;
  private SharedPreferences preferences;

  /**
   * finish removes this screen from the back stack, so pressing back in capture does not return
   * here.
   */
  private void goToVPNCapture() {
    startActivity(new Intent(this, VPNCaptureActivity.class));
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_permission;
  }

  public void installRootCertificate() {
    FileInputStream inputStream = null;
    byte[] cert = null;
    // CertificateManager is initialised before Authority.ROOT_CERT is opened. An exception from
    // either step, or from reading the file, lands in the catch below.
    try {
      CertificateManager.getInstance().init();
      inputStream = new FileInputStream(Authority.ROOT_CERT);
      cert = new byte[inputStream.available()];
      inputStream.read(cert);
    } catch (Exception e) {
      VPNLog.e(LOG_TAG, "failed to read file");
      Toast.makeText(this, getString(R.string.failed_to_request_permission), Toast.LENGTH_SHORT)
          .show();
      goToVPNCapture();
      return;
    } finally {
      // Runs on both paths, including the early return above.
      IOUtils.closeQuietly(inputStream);
    }
    try {
      // The system installer shows its own confirmation, and its outcome comes back to
      // onActivityResult under REQUEST_PERMISSION.
      Intent installIntent = KeyChain.createInstallIntent();
      installIntent.putExtra(KeyChain.EXTRA_CERTIFICATE, cert);
      installIntent.putExtra(KeyChain.EXTRA_NAME, "SSLCapture CA Certificate");
      startActivityForResult(installIntent, REQUEST_PERMISSION);
    } catch (Exception e) {
      VPNLog.e(LOG_TAG, "failed to install certificate");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the install request records the certificate. A cancel, or any other
    // request code, still continues to capture but leaves the flag unchanged.
    if (requestCode == REQUEST_PERMISSION && resultCode == Activity.RESULT_OK) {
      preferences.edit().putBoolean("hasInstallNewsRootCertificate", true).apply();
    }
    goToVPNCapture();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    preferences = getSharedPreferences("saveData", Activity.MODE_PRIVATE);
    // This is the key the install result writes, and nothing in this class clears it.
    hasInstalledCertificate = preferences.getBoolean("hasInstallNewsRootCertificate", false);
    missingPermissions = PermissionUtils.getMissingPermissions(this, REQUIRED_PERMISSIONS);

    // A null result from getMissingPermissions is treated as nothing missing.
    if ((missingPermissions == null || missingPermissions.length == 0)
        && hasInstalledCertificate) {
      goToVPNCapture();
    }

    getSupportActionBar().hide();
    findViewById(R.id.request).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // missingPermissions is computed once in onCreate and is not refreshed after a request. A
        // later click therefore asks for the same set again.
        if (missingPermissions != null && missingPermissions.length != 0) {
          ActivityCompat
              .requestPermissions(PermissionActivity.this, missingPermissions, REQUEST_PERMISSION);
        } else {
          if (!hasInstalledCertificate) {
            installRootCertificate();
          }
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The grant results are not inspected. Whether permissions were denied or granted, the flow
    // moves on to certificate install or capture.
    if (requestCode == REQUEST_PERMISSION) {
      if (!hasInstalledCertificate) {
        installRootCertificate();
      } else {
        goToVPNCapture();
      }
    }
  }


}
