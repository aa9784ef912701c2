/*
 * Volley image request that also keeps its size bounds and listener, so cacheImage can pass them
 * with the request's URL to ImageLoaderRegistry.loadImage.
 */
package com.mirero.rpc.http.request;

import android.graphics.Bitmap;

import com.mirero.image.ImageLoaderRegistry;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

public class CachedImageRequest extends ImageRequest {

	private final int maxWidth;
	private final int maxHeight;
	private final Response.Listener<Bitmap> listener;
	private final RequestConfig config;

	public CachedImageRequest(String url, RequestConfig config, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig,
			Response.ErrorListener errorListener) {
		super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
		this.config = config;
		this.listener = listener;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * getOriginUrl is the URL given at construction, before any redirect, so the same bounds and
	 * listener are reused for that address.
	 */
	public void cacheImage() {
		ImageLoaderRegistry.getInstance().loadImage(getOriginUrl(), maxWidth, maxHeight, listener);
	}
}
