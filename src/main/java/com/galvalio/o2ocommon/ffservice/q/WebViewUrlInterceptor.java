/*
 * The WebView form of H5UrlInterceptor; handleUrl forwards to shouldOverrideUrl.
 */
package com.galvalio.o2ocommon.ffservice.q;

import android.net.Uri;
import android.webkit.WebView;

public interface WebViewUrlInterceptor {
    boolean shouldOverrideUrl(WebView webView, String url, Uri uri);

    default boolean handleUrl(WebView webView, String url, Uri uri) {
        return shouldOverrideUrl(webView, url, uri);
    }
}
