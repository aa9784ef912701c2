/*
 * Sends gzip-compressed UTF-8 text by HTTP POST through one lazily built OkHttp client whose TLS
 * trust comes from StatTrustManager over the key store set beforehand. postGzipData compresses and
 * hands the bytes to post, which builds the client on first use, sends the body with gzip headers,
 * and reports success only for status 200. Failures are logged, and exceptions in post also raise
 * the shared failure count in StatConfig.
 */
package com.dalvonor.kuaiqian.framework.tracking.analytics.net;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatLog;
import com.dalvonor.kuaiqian.framework.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CertificateStore {
    /**
     * Formats to "application/octet-stream; charset=utf-8".
     */
    private static final String CONTENT_TYPE = String.format(
            "application/octet-stream; charset=%s", new Object[]
                    { "utf-8" });
    /**
     * Built on the first post and reused afterwards, so its timeouts and trust setup are fixed
     * from then on.
     */
    private static OkHttpClient  httpClient = null;
    /**
     * Read only when the client is first built; setting it later has no effect on an existing
     * client.
     */
    private static KeyStore keyStore = null;

    public static void setKeyStore(KeyStore keyStore){
        CertificateStore.keyStore = keyStore;
    }

    /**
     * Repeats CertTrustManager's checks: delegate validation, then a non-empty chain and auth
     * type, validity of every certificate and a subject starting with the fixed wildcard prefix.
     */
    private static class StatTrustManager implements X509TrustManager {
        private X509TrustManager delegate;

        public StatTrustManager(KeyStore keyStore) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store here makes the factory fall back to the platform's default
                // trust store.
                factory.init(keyStore);
                this.delegate = findX509TrustManager(factory);
                if (this.delegate == null) {
                    throw new IllegalStateException("Couldn't find X509TrustManager");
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
            // A rejection by the delegate throws immediately, before the added checks run.
            this.delegate.checkServerTrusted(chain, authType);

            Exception error = null;
            if ((chain != null) && (chain.length != 0)) {
                if ((authType != null) && (authType.length() != 0)){
                    try {
                        boolean matched = false;

                        X509Certificate[] certificates = chain;
                        // Any one matching subject sets matched, but checkValidity still runs on
                        // each certificate and throws on the first one outside its validity
                        // period.
                        for (X509Certificate certificate : certificates) {
                            String SubjectDN = certificate.getSubjectDN().getName();
                            if ((SubjectDN != null) && SubjectDN.startsWith("CN=*.99bill.com")) {
                                matched = true;
                            }

                            certificate.checkValidity();
                        }
                        if (!matched){
                            error = new CertificateException("Server is invalid.");
                        }


                    } catch (Exception e) {
                        // Covers validity failures and any runtime exception from reading
                        // subjects, wrapping them in the exception thrown below.
                        error = e;
                    }

                } else {
                    error = new CertificateException("Authentication type is invalid." );
                }

            } else {
                error = new CertificateException("Certificate chain is invalid." );
            }

            if ((error != null)){
                StatLog.error("StatNetworkUtil", "certificate authentication fail");
                throw new CertificateException(error);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return this.delegate.getAcceptedIssuers();
        }

        /**
         * Returns the first X509 trust manager the factory offers, or null, which the constructor
         * turns into an IllegalStateException.
         */
        private X509TrustManager findX509TrustManager(TrustManagerFactory tmf) {
            TrustManager[] trustManagers = tmf.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if ((trustManagers[i] instanceof X509TrustManager)) {
                    return (X509TrustManager) trustManagers[i];
                }
            }
            return null;
        }
    }

    /**
     * Returns false on any exception during compression or when post fails; the byte stream is
     * closed quietly in every case.
     */
    public static boolean postGzipData(String url, String objectString) {
        logInfo("URL = " + url);
        logInfo("Data = " + objectString);
        boolean result = false;
        ByteArrayOutputStream bos = null;

        try {

            bos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            gos.write(objectString.getBytes(Charset.forName("UTF-8")));
            // finish writes the gzip trailer into bos without closing it, so the byte array read
            // in post is a complete gzip stream.
            gos.finish();
            result = post(url, bos);

        } catch (Exception e) {
            StatLog.error("StatNetworkUtil",e.toString() );
        }finally {
            IoUtils.closeQuietly(bos);
        }

        return result;
    }

    /**
     * Returns true only for a 200 response; an empty url or null stream returns false without
     * sending any request.
     */
    public static boolean post(String url, ByteArrayOutputStream bos){

        logInfo("Post URL = " + url);
        boolean flag = false;
        Response httpResponse = null;

        if ((!TextUtils.isEmpty(url)) && (bos != null)) {
            try {
                if (null == httpClient) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Connection retries are turned off, so one failed attempt ends the call.
                    builder.retryOnConnectionFailure(false);
                    StatTrustManager trustManager = new StatTrustManager(keyStore);
                    builder.sslSocketFactory(createSslSocketFactory(trustManager), trustManager);
                    // Connecting may take up to 5 s, and reads and writes up to 15 s each.
                    builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
                    builder.readTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.retryOnConnectionFailure(false);
                    httpClient = builder.build();
                }

                Request.Builder builder = new Request.Builder();

                builder.url(url);
                builder.header("Accept-Encoding", "gzip");
                // The body is already gzip-compressed, so Content-Encoding tells the server to
                // inflate it.
                builder.header("Content-Encoding", "gzip");
                builder.post(RequestBody.create(MediaType.parse(CONTENT_TYPE), bos.toByteArray()));

                Request request = builder.build();
                httpResponse = httpClient.newCall(request).execute();

                int statusCode = httpResponse.code();
                // Any other status, including other 2xx codes such as 204, is logged and leaves
                // flag false.
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    logError("Status code=" + statusCode);
                    logError("returnString = " + httpResponse.message());
                }else{
                    logInfo("Post Successfully!");
                    flag = true;
                }

            } catch (Exception e) {
                // Only exceptions raise the failure count; an Error caught below is logged without
                // counting.
                StatLog.error("StatNetworkUtil", "error in StatNetworkUtil.post");
                StatConfig.incrementFailureCount();

            } catch (Error e) {
                StatLog.error("StatNetworkUtil", "error in StatNetworkUtil.post\n" + e.toString());
            }
            finally {
                if (httpResponse != null){
                    // Closing the response releases its body and connection on both the success
                    // and the failure path.
                    httpResponse.close();
                }
            }
        }

        return flag;
    }

    private static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source tell the context to use the provider
            // defaults.
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(); // The system has no TLS. Just give up.
        }
    }

    /**
     * Catching IncompatibleClassChangeError keeps a logging class mismatch at runtime from
     * breaking the post.
     */
    private static void logInfo(String msg) {
        try {
            StatLog.info("StatNetworkUtil", msg);
        } catch (IncompatibleClassChangeError error) {
            error.printStackTrace();
        }
    }

    private static void logError(String msg) {
        try {
            StatLog.error("StatNetworkUtil", msg);
        } catch (IncompatibleClassChangeError error) {
            error.printStackTrace();
        }
    }
}
