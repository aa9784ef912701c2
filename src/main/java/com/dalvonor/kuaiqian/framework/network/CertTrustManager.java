/*
 * Validates TLS server certificate chains in two stages. First the platform's default trust
 * manager, built from a given key store, checks the chain. Then extra checks require a non-empty
 * chain and auth type, require every certificate to be within its validity period, and require at
 * least one subject name to start with a fixed wildcard prefix. Client checks and accepted issuers
 * pass straight to the delegate.
 */
package com.dalvonor.kuaiqian.framework.network;

import com.dalvonor.kuaiqian.framework.support.Logger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertTrustManager implements X509TrustManager {

	private static final String TAG = CertTrustManager.class.getSimpleName();
	private X509TrustManager delegate;

	/**
	 * Passing a null key store to init makes the factory use the platform's default trust store.
	 */
	public CertTrustManager(KeyStore keyStore) {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(keyStore);
			this.delegate = findX509TrustManager(factory);
			if (this.delegate == null) {
				throw new IllegalStateException(
						"Couldn't find X509TrustManager");
			}
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		this.delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// The delegate runs first, so a chain it rejects throws here and the extra checks below
		// never run.
		this.delegate.checkServerTrusted(chain, authType);
		Exception error = null;
		if ((chain != null) && (chain.length != 0)) {
			if ((authType != null) && (authType.length() != 0)) {
				try {
					boolean matched = false;
					X509Certificate[] certificates = chain;
					// A single certificate whose subject starts with the prefix is enough to set
					// matched, but validity is still checked on every certificate.
					for (X509Certificate certificate : certificates) {
						String SubjectDN = certificate.getSubjectDN().getName();
						if ((SubjectDN != null)
								&& SubjectDN.startsWith("CN=*.99bill.com")) {
							matched = true;
						}
						certificate.checkValidity();
					}
					if (!matched) {
						error = new CertificateException(
								"Server is invalid.");
					}
				} catch (Exception e) {
					// An expired or not-yet-valid certificate lands here, and its exception
					// becomes the cause of the one thrown below.
					error = e;
				}
			} else {
				error = new CertificateException(
						"Authentication type is invalid.");
			}
		} else {
			error = new CertificateException("Certificate chain is invalid.");
		}
		if ((error != null)) {
			Logger.error("certificate authentication fail");
			throw new CertificateException(error);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.delegate.getAcceptedIssuers();
	}

	private static X509TrustManager findX509TrustManager(
			TrustManagerFactory tmf) {
		TrustManager[] trustManagers = tmf.getTrustManagers();
		for (int i = 0; i < trustManagers.length; i++) {
			if ((trustManagers[i] instanceof X509TrustManager)) {
				return (X509TrustManager) trustManagers[i];
			}
		}
		return null;
	}
}
