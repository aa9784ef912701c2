/*
 * Opens the H5 comment page for a remark, passing the remarkid and comType query values to
 * H5Pages.COMMENT through the H5Service builder on the WebView's activity.
 */
package com.galvalio.o2o.h5.route.comment;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class RemarkListHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String remarkId = uri.getQueryParameter("remarkid");
        String comType = uri.getQueryParameter("comType");

        // Both values must be non-empty; otherwise nothing opens, yet true is still returned.
        if (!TextUtils.isEmpty(remarkId) && !TextUtils.isEmpty(comType)) {
            H5Service.getH5Service().from(ActivityUtils.findActivity(view))
                    .url(H5Pages.COMMENT.getUrl(remarkId, comType)).open();
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/remarklist";
    }
}
