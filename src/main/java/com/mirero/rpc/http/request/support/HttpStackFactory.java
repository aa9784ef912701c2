/*
 * Builds and starts a Volley RequestQueue that pairs a disk cache under cacheDir with a
 * BasicNetwork over an HTTP stack chosen by Android version. The four-argument overload passes no
 * SSL socket factory and no hostname verifier. The queue is started before it is returned, so
 * callers add requests to it directly.
 */
package com.mirero.rpc.http.request.support;

import android.annotation.SuppressLint;
import android.os.Build;

import com.mirero.base.http.InstrumentedHttpClient;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import org.apache.http.impl.client.HttpClientBuilder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpStackFactory {

	@SuppressLint("NewApi")
	public static RequestQueue createStack(File cacheDir, String userAgent, int diskCacheSize, int threadPoolSize) {
		return createStack(cacheDir, userAgent, diskCacheSize, threadPoolSize, null, null);
	}

	@SuppressLint("NewApi")
	public static RequestQueue createStack(final File cacheDir, final String userAgent, final int diskCacheSize, final int threadPoolSize, final SSLSocketFactory sslSocketFactory, final HostnameVerifier hostnameVerifier) {
		// diskCacheSize is the cache's limit in bytes.
		final DiskBasedCache cache = new DiskBasedCache(cacheDir, diskCacheSize);
		HttpStack stack = null;
		// From Gingerbread on, HurlStack is used with the optional SSL settings and userAgent is
		// not used. Before that, an Apache HttpClient uses userAgent, and the SSL arguments are
		// ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// A null URL rewriter leaves URLs as given; a null sslSocketFactory keeps the platform
			// default.
			stack = new HurlStack(null, sslSocketFactory) {
				@Override
				protected HttpURLConnection createConnection(URL url) throws IOException {
					HttpURLConnection connection = super.createConnection(url);
					// Only HTTPS connections get the verifier; with a null verifier the default
					// stays.
					if (hostnameVerifier != null && connection instanceof HttpsURLConnection) {
						((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
					}
					return connection;
				}
			};
		} else {
			stack = new HttpClientStack(InstrumentedHttpClient.wrap(HttpClientBuilder.create().setUserAgent(userAgent).build()));
		}
		final BasicNetwork network = new BasicNetwork(stack);
		// threadPoolSize sets how many network dispatcher threads serve the queue.
		final RequestQueue queue = new RequestQueue(cache, network, threadPoolSize);
		// Starts the cache and network dispatchers.
		queue.start();
		return queue;
	}
}
