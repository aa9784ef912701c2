/*
 * Accepts a server certificate chain only if it passes the platform trust store and a few
 * additional checks. The chain and auth type must be non-empty, and every X509 trust manager of
 * the platform must accept the chain. The leaf certificate must also be within its validity dates,
 * and its subject and issuer names must contain fixed strings. Any failed check throws
 * CertificateException, which aborts the TLS handshake.
 */
package com.quanetro.qrcode.sdk.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ServerCertificateTrustManager extends BaseTrustManager {

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		System.out.println("------checkServerTrusted------");
		if (chain == null || chain.length == 0) {
			System.out.println("Certificate chain is invalid");
			throw new CertificateException("Certificate chain is invalid");
		}
		if (authType == null || authType.length() == 0) {
			System.out.println("Authentication type is invalid");
			throw new CertificateException("Authentication type is invalid");
		}
		// Only the leaf certificate is checked for dates and names below.
		X509Certificate cert = chain[0];

		// the chain must also be trusted by the platform trust store
		try {
			TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			trustManagerFactory.init((KeyStore) null);
			for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
				}
			}
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			throw new CertificateException(e);
		}

		cert.checkValidity();

		boolean flag = true;
		// These are substring matches on the distinguished name strings, not exact field
		// comparisons; the subject and issuer are both checked before either failure is reported.
		String subject = cert.getSubjectDN().getName();
		if (!subject.contains("*.qrpay.example")) {
			flag = false;
		}
		String issuer = cert.getIssuerDN().getName();
		if (!issuer.contains("Symantec Class 3 Secure Server CA - G4")) {
			flag = false;
		}
		if (!flag) {
			System.out.println("Server is invalid");
			throw new CertificateException("Server is invalid");
		}
		System.out.println("---checkServerTrusted OK---");
	}

}
