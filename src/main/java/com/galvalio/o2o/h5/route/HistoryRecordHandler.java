/*
 * Opens the fixed history record page, H5Pages.HISTORY_RECORD, in a new web client started from
 * the WebView's activity; nothing from the request URL or its query is used.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class HistoryRecordHandler extends UrlAction {
    @Override
    protected boolean handle(final WebView view, String url, Uri parsedUrl) {
        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(view))
                .setUrl(H5Pages.HISTORY_RECORD.getUrl()).start();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/historyrecord";
    }
}
