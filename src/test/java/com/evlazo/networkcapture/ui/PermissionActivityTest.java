/*
 * Walks PermissionActivity from its storage request through the certificate installer to
 * VPNCaptureActivity, checking that the installer gets the exported self-signed root CA and that
 * only a confirmed install saves hasInstallNewsRootCertificate. It also checks that a second
 * CertificateManager.init exports the same CA from the stored key store.
 */
package com.evlazo.networkcapture.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.security.KeyChain;

import com.evlazo.vpn.certificate.Authority;
import com.evlazo.vpn.certificate.CertificateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

  /**
   * The same saveData preferences the activity keeps its install flag in.
   */
  private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
      .getSharedPreferences("saveData", Context.MODE_PRIVATE);

  private void grantStorage() {
    // Granted in Robolectric's application shadow, so later permission checks by the activity see
    // them.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        PermissionActivity.REQUIRED_PERMISSIONS);
  }

  /** From the missing permissions to the installer's answer; returns the installer's intent. */
  private Intent requestAndInstall(PermissionActivity activity) {
    activity.findViewById(com.evlazo.networkcapture.R.id.request).performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(101, request.requestCode);
    assertArrayEquals(PermissionActivity.REQUIRED_PERMISSIONS, request.requestedPermissions);

    grantStorage();
    // Fed back by hand, since Robolectric shows no permission dialog.
    activity.onRequestPermissionsResult(101, request.requestedPermissions,
        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    // Once granted, the activity starts the certificate installer for a result, also under code
    // 101.
    ShadowActivity.IntentForResult install = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(101, install.requestCode);
    return install.intent;
  }

  @Test
  public void installsTheRootCertificateThenOpensCapture() throws Exception {
    PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
    Intent install = requestAndInstall(activity);

    byte[] cert = install.getByteArrayExtra(KeyChain.EXTRA_CERTIFICATE);
    // The certificate extra must equal the file CertificateManager exported to ROOT_CERT.
    assertArrayEquals(Files.readAllBytes(Paths.get(Authority.ROOT_CERT)), cert);
    X509Certificate ca = (X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(cert));
    // getBasicConstraints is -1 for a non-CA, so zero or more means a CA; verifying with its own
    // public key shows it is self-signed.
    assertTrue(ca.getBasicConstraints() >= 0);
    ca.verify(ca.getPublicKey());
    assertEquals("SSLCapture CA Certificate", install.getStringExtra(KeyChain.EXTRA_NAME));

    // RESULT_OK saves the flag, then capture opens and the activity finishes.
    shadowOf(activity).receiveResult(install, Activity.RESULT_OK, null);
    assertTrue(preferences.getBoolean("hasInstallNewsRootCertificate", false));
    assertEquals(VPNCaptureActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cancelledInstallOpensCaptureWithoutSavingTheFlag() {
    PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
    Intent install = requestAndInstall(activity);

    // A cancel still moves on to capture but leaves the flag unset.
    shadowOf(activity).receiveResult(install, Activity.RESULT_CANCELED, null);
    assertFalse(preferences.getBoolean("hasInstallNewsRootCertificate", false));
    assertEquals(VPNCaptureActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void grantedAndInstalledGoesStraightToCapture() {
    // Storage granted and the flag set together make creation go straight to capture.
    grantStorage();
    preferences.edit().putBoolean("hasInstallNewsRootCertificate", true).apply();

    PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
    assertEquals(VPNCaptureActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void secondInitKeepsTheSameCa() throws Exception {
    CertificateManager.getInstance().init();
    byte[] first = Files.readAllBytes(Paths.get(Authority.ROOT_CERT));
    // Only the exported file is removed; the second init must rebuild it from the stored key
    // store, byte for byte the same.
    Files.delete(Paths.get(Authority.ROOT_CERT));
    CertificateManager.getInstance().init();
    assertArrayEquals(first, Files.readAllBytes(Paths.get(Authority.ROOT_CERT)));
  }
}
