package com.dalvonor.kuaiqian.framework.network;

import com.dalvonor.kuaiqian.framework.network.volley.RequestQueue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The SDK's network setup: the request queue and the key store of trusted certificates, both set
 * by the SDK's init.
 */
public final class NetworkClient {

    public static RequestQueue requestQueue;
    public static KeyStore keyStore;

    private NetworkClient() {
    }

    /**
     * HTTPS socket factory that checks servers with CertTrustManager over keyStore. The TLS context
     * is built on the first connection, so keyStore may be set after this call.
     */
    public static SSLSocketFactory getSocketFactory() {
        return new KeyStoreSocketFactory();
    }

    private static final class KeyStoreSocketFactory extends SSLSocketFactory {

        private SSLSocketFactory delegate;

        private synchronized SSLSocketFactory delegate() throws IOException {
            if (delegate == null) {
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[] { new CertTrustManager(keyStore) }, new SecureRandom());
                    delegate = sslContext.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }
            return delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            try {
                return delegate().getDefaultCipherSuites();
            } catch (IOException e) {
                return new String[0];
            }
        }

        @Override
        public String[] getSupportedCipherSuites() {
            try {
                return delegate().getSupportedCipherSuites();
            } catch (IOException e) {
                return new String[0];
            }
        }

        @Override
        public Socket createSocket() throws IOException {
            return delegate().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return delegate().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return delegate().createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return delegate().createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return delegate().createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return delegate().createSocket(address, port, localAddress, localPort);
        }
    }
}
