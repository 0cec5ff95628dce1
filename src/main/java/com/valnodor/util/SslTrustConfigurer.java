/*
 * Replaces the process-wide default socket factory used by HttpsURLConnection with one built from
 * TrustAllManager. That manager takes the first X509TrustManager from the platform's default
 * TrustManagerFactory and forwards every certificate check and issuer query to it.
 * installTrustManager keeps the manager array in a static field and reuses it on later calls.
 * installPermissiveSsl builds a fresh one each time and asks for an "SSL" context instead of
 * "TLS". Both affect every HttpsURLConnection opened afterwards that does not set its own factory.
 */
package com.valnodor.util;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslTrustConfigurer {

    /**
     * Created on the first installTrustManager call and shared by all later calls;
     * installPermissiveSsl does not use it.
     */
    private static TrustManager[] trustManagers;

    public static void installTrustManager() {
        // install the trust manager backed by the platform's default trust store.
        if (trustManagers == null) {
            // An IllegalStateException from defaultTrustManager is not caught in this method and
            // propagates to the caller.
            trustManagers = new TrustManager[]{new TrustAllManager()};
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // ignored
        } catch (KeyManagementException e) {
            // ignored
        }

        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    // Install an SSL context that validates client and server certificates
    // against the platform's default trust store.
    public static void installPermissiveSsl() {
        // Any exception, including an IllegalStateException from building the delegate, is
        // swallowed and leaves the existing default factory in place.
        try {
            TrustManager[] defaultTrust = new TrustManager[] {new TrustAllManager()};
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, defaultTrust, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            // Ignore exception.
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust material.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static class TrustAllManager implements X509TrustManager {
        // checks certificates from clients and servers with the platform's default trust manager
        private final X509TrustManager delegate = defaultTrustManager();

        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            delegate.checkClientTrusted(x509Certificates, s);
        }

        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            delegate.checkServerTrusted(x509Certificates, s);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

}
