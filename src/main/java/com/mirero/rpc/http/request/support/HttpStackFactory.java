package com.mirero.rpc.http.request.support;

import android.annotation.SuppressLint;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.mirero.base.http.InstrumentedHttpClient;
import com.mirero.volley.RequestQueue;
import com.mirero.volley.toolbox.BasicNetwork;
import com.mirero.volley.toolbox.DiskBasedCache;
import com.mirero.volley.toolbox.HttpClientStack;
import com.mirero.volley.toolbox.HttpStack;
import com.mirero.volley.toolbox.HurlStack;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Builds a disk cache, an HTTP stack and a started RequestQueue.
 */
public class HttpStackFactory {

	/**
	 * Same as the full overload, with no custom SSL socket factory or hostname verifier.
	 */
	@SuppressLint("NewApi")
	public static RequestQueue createStack(File cacheDir, String userAgent, int diskCacheSize, int threadPoolSize) {
		return createStack(cacheDir, userAgent, diskCacheSize, threadPoolSize, null, null);
	}

	@SuppressLint("NewApi")
	public static RequestQueue createStack(final File cacheDir, final String userAgent, final int diskCacheSize, final int threadPoolSize, final SSLSocketFactory sslSocketFactory, final HostnameVerifier hostnameVerifier) {
		final DiskBasedCache cache = new DiskBasedCache(cacheDir, diskCacheSize);
		HttpStack stack = null;
		// From Gingerbread on, HurlStack is used with the optional SSL settings and userAgent is
		// not used. Before that, AndroidHttpClient uses userAgent, and the SSL arguments are
		// ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			stack = new HurlStack(null, sslSocketFactory, hostnameVerifier);
		} else {
			stack = new HttpClientStack(InstrumentedHttpClient.wrap(AndroidHttpClient.newInstance(userAgent)));
		}
		final BasicNetwork network = new BasicNetwork(stack);
		final RequestQueue queue = new RequestQueue(cache, network, threadPoolSize);
		// The queue is returned already started.
		queue.start();
		return queue;
	}
}
