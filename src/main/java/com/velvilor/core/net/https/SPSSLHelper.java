/*
 * Builds TLS trust that accepts only server chains rooted in certificates the caller supplies as
 * streams. getX509TrustManager parses each stream as X.509 into a fresh in-memory key store and
 * returns the platform's X509 trust manager over that store. getSSLSocketFactory then wraps such a
 * manager in a TLS context, so the usual order is to build the manager first and pass it in.
 */
package com.velvilor.core.net.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS that trusts only the given certificates.
 */
public final class SPSSLHelper {

    public static X509TrustManager getX509TrustManager(InputStream... certificates) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty store; entries cannot be set on a store that has not
        // been loaded.
        keyStore.load(null, null);
        int index = 0;
        for (InputStream in : certificates) {
            Certificate cert = factory.generateCertificate(in);
            // Aliases run "cert0", "cert1" and so on in stream order. Each stream is closed once
            // parsed, so callers must not reuse it.
            keyStore.setCertificateEntry("cert" + index++, cert);
            in.close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    public static SSLSocketFactory getSSLSocketFactory(X509TrustManager trustManager) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so the socket offers no client certificate. The null random
        // source lets the provider pick its default.
        context.init(null, new TrustManager[]{trustManager}, null);
        return context.getSocketFactory();
    }
}
