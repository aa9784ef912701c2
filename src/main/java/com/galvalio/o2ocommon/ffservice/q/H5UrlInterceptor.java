/*
 * Decides whether a URL, passed as text and as Uri, is taken over for a Context; handleUrl only
 * forwards.
 */
package com.galvalio.o2ocommon.ffservice.q;

import android.content.Context;
import android.net.Uri;

/**
 * H5 URL拦截接口
 */
public interface H5UrlInterceptor {
    boolean shouldOverrideUrl(Context context, String url, Uri uri);

    default boolean handleUrl(Context context, String url, Uri uri) {
        return shouldOverrideUrl(context, url, uri);
    }
}
