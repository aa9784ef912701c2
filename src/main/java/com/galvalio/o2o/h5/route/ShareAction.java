/*
 * Handles /app/share by passing the WebView and URI to a share handler. This happens only when the
 * activity hosting the view is an H5Activity; otherwise nothing is shared, and true is returned
 * either way.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.route.share.ShareHandler;
import com.mirero.sliding.utils.SlidingActivityUtils;

/**
 * 分享
 * 
 * 
 */
public class ShareAction extends UrlAction {
    /**
     * Created on first use by getShareHandler and then reused for every later share on this action
     * instance.
     */
    private ShareHandler shareHandler;

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        if(SlidingActivityUtils.getActivity(view) instanceof H5Activity) {
            getShareHandler().share(view, uri);
        }
        return true;
    }

    private ShareHandler getShareHandler() {
        if (shareHandler == null) {
            shareHandler = new ShareHandler();
        }
        return shareHandler;
    }

    @Override
    public String getPath() {
        return "/app/share";
    }
}
