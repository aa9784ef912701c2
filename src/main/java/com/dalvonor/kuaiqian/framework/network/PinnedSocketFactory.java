/*
 * SSL socket factory for the Apache HTTP client whose sockets come from its own TLS context, which
 * holds one trust manager: a CertTrustManager built on the given key store.
 */
package com.dalvonor.kuaiqian.framework.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class PinnedSocketFactory extends SSLSocketFactory {

	/**
	 * Created at construction, so a NoSuchAlgorithmException from getInstance surfaces through the
	 * constructor's throws clause.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public PinnedSocketFactory(KeyStore keyStore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(keyStore);
		this.sslContext.init(null,
				new TrustManager[] { new CertTrustManager(keyStore) },
				new SecureRandom());
	}

	@Override
	public final Socket createSocket() throws IOException {
		// Both overrides take sockets from sslContext rather than from the parent's own setup, so
		// these sockets go through CertTrustManager.
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		return this.sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
	}
}
