package com.mirero.rpc.http.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.IOException;

/**
 * Builds a GET request that loads an image as a Bitmap. The image is given as a URL or as the
 * image's MD5, which the subclass turns into a URL (convertToUrl). The data callback gets the
 * bitmap, or null followed by a failure code when it cannot be loaded.
 */
public abstract class ImageRequest {

    private String imageUrl;
    private DataCallback<Bitmap> dataCallback;

    protected abstract RequestConfig getRequestConfig();

    /**
     * The URL of the image whose MD5 is given, in the size getImageSize() names.
     */
    protected abstract String convertToUrl(String imageMD5);

    /**
     * A full http(s) URL, or an image MD5.
     */
    public ImageRequest setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Size code passed to convertToUrl; 0 (the default) asks for the original size.
     */
    protected int getImageSize() {
        return 0;
    }

    public ImageRequest setDataCallback(DataCallback<Bitmap> callback) {
        this.dataCallback = callback;
        return this;
    }

    public RpcRequest<Bitmap> build() {
        String url = imageUrl;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = convertToUrl(url);
        }
        Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (dataCallback != null) {
                    dataCallback.onDataCallback(bitmap);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dataCallback != null) {
                    dataCallback.onDataCallback(null);
                    dataCallback.onFailCallback(BaseErrorCode.UnknownFailException);
                }
            }
        };
        return new BitmapRequest(url, getRequestConfig(), listener, errorListener);
    }

    /**
     * Decodes the response body as a bitmap.
     */
    private static class BitmapRequest extends RpcRequest<Bitmap> {

        BitmapRequest(String url, RequestConfig config, Response.Listener<Bitmap> listener,
                      Response.ErrorListener errorListener) {
            super(0, url, null, config, listener, errorListener);
        }

        @Override
        protected Bitmap parseResponse(NetworkResponse response) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        }
    }
}
