package com.mirero.sdk.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.mirero.sdk.net.http.AsyncHttpClient;
import com.mirero.sdk.net.http.AsyncHttpResponseHandler;
import com.mirero.sdk.net.http.RequestHandle;

import org.apache.http.Header;

/**
 * Loads an image through the given HTTP client, so the client's cookies (session) go with the
 * request, and shows it in the view; never cached. Used for images that depend on the session,
 * such as verification codes.
 */
public class CookieImageLoader {

    /**
     * Shows defaultImageRes (0: nothing) until the image arrives, and again when it fails.
     */
    public static RequestHandle display(AsyncHttpClient client, String url, final ImageView imageView,
            final int defaultImageRes) {
        showDefault(imageView, defaultImageRes);
        return client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Bitmap bitmap = responseBody == null ? null
                        : BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    showDefault(imageView, defaultImageRes);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                showDefault(imageView, defaultImageRes);
            }
        });
    }

    private static void showDefault(ImageView imageView, int defaultImageRes) {
        if (defaultImageRes != 0) {
            imageView.setImageResource(defaultImageRes);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
