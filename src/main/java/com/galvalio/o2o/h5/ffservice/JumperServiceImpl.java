/*
 * Decides whether an H5 URL should be overridden by passing it to the jumper router. The router's
 * result is the answer.
 */
package com.galvalio.o2o.h5.ffservice;

import android.content.Context;
import android.net.Uri;

import com.galvalio.o2o.jumper.router.JumperRouter;
import com.galvalio.o2ocommon.ffservice.q.H5UrlInterceptor;

public class JumperServiceImpl implements H5UrlInterceptor {
    @Override
    public boolean shouldOverrideUrl(Context context, String url, Uri uri) {
        return JumperRouter.getInstance().route(url, uri);
    }
}
