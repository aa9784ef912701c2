/*
 * Supplies a HostnameVerifier that accepts a host only when the platform's default verifier
 * accepts it and the subject and issuer names of the first peer certificate both contain fixed
 * strings.
 */
package com.mirero.galvalio.map.http.config;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier {
    public static HostnameVerifier create() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return verifyCertificate(s, sslSession);
            }
        };
    }

    private static boolean verifyCertificate(String host, SSLSession session) {
        //验证主机名是否匹配
        boolean result = false;

        HostnameVerifier hv =
                HttpsURLConnection.getDefaultHostnameVerifier();

        // When the default check fails, result stays false and no certificate is read.
        if (hv.verify(host, session)) {
            try {
                X509Certificate[] certificates = (X509Certificate[]) session.getPeerCertificates();
                if(certificates == null) {
                    return false;
                }

                if (certificates.length < 1) {
                    return false;
                }

                // Only the leaf certificate at index 0 is inspected, not the rest of the chain.
                X509Certificate certificate = certificates[0];
                String subjectName = certificate.getSubjectDN().getName();
                String issuerName = certificate.getIssuerDN().getName();
                boolean subjectNameCheck =
                        subjectName.contains("*.mapservice.example");
                boolean issuerNameCheck =
                        issuerName.contains("Symantec Class 3 Secure Server CA - G4");
                // Both contains checks must pass; for example, a matching subject with a different
                // issuer yields false.
                result = subjectNameCheck && issuerNameCheck;

            } catch (SSLPeerUnverifiedException e) {
                e.printStackTrace();
                // A session whose peer could not be verified is rejected here instead of the
                // exception being propagated.
                result = false;
            }

        }
        return result;
    }
}
