/*
 * Singleton that loads the root CA from a PKCS12 store in the app's private files, or on first use
 * generates an RSA key and self-signed CA certificate and saves them. Every init then writes the
 * certificate's DER bytes to ROOT_CERT, so the export can be deleted and rebuilt from the store.
 */
package com.evlazo.vpn.certificate;

import com.evlazo.networkcapture.CaptureApplication;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The app's root CA: made once, kept with its key in the app's private files.
 */
public class CertificateManager {

  /**
   * The store file name, alias and password must stay fixed, or an existing store can no longer be
   * opened or its entry found.
   */
  private static final String KEY_STORE_FILE = "root_ca.p12";
  private static final String ALIAS = "root";
  private static final char[] PASSWORD = "root".toCharArray();

  private CertificateManager() {
  }

  public static CertificateManager getInstance() {
    return Inner.instance;
  }

  /**
   * Makes sure the root CA exists and writes its certificate to {@link Authority#ROOT_CERT}.
   */
  public void init() throws Exception {
    File storeFile = new File(CaptureApplication.getContext().getFilesDir(), KEY_STORE_FILE);
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    if (storeFile.exists()) {
      try (InputStream in = new FileInputStream(storeFile)) {
        keyStore.load(in, PASSWORD);
      }
    } else {
      // load(null, null) initialises an empty store, which must happen before setKeyEntry.
      keyStore.load(null, null);
      createCertificate(keyStore);
      // Saved only after the entry exists, so a failed generation leaves no file and the next init
      // starts over.
      try (OutputStream out = new FileOutputStream(storeFile)) {
        keyStore.store(out, PASSWORD);
      }
    }
    File certFile = new File(Authority.ROOT_CERT);
    // Without the folder, opening the output stream below would throw.
    certFile.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(certFile)) {
      out.write(keyStore.getCertificate(ALIAS).getEncoded());
    }
  }

  private void createCertificate(KeyStore keyStore) throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair keyPair = generator.generateKeyPair();
    X500Name name = new X500Name("CN=NetworkCapture CA, O=NetworkCapture");
    long now = System.currentTimeMillis();
    // Issuer and subject are the same name; the serial is the current time in milliseconds, and
    // validity runs from one day back to 3650 days ahead, so a device clock up to a day behind
    // still accepts it.
    X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name,
        BigInteger.valueOf(now), new Date(now - TimeUnit.DAYS.toMillis(1)),
        new Date(now + TimeUnit.DAYS.toMillis(3650)), name, keyPair.getPublic());
    // Critical CA basic constraints, and key usage limited to certificate and CRL signing.
    builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
    builder.addExtension(Extension.keyUsage, true,
        new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
    X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
        builder.build(new JcaContentSignerBuilder("SHA256WithRSA").build(keyPair.getPrivate())));
    keyStore.setKeyEntry(ALIAS, keyPair.getPrivate(), PASSWORD, new Certificate[]{certificate});
  }

  private static class Inner {
    static CertificateManager instance = new CertificateManager();
  }
}
