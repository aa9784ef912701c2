/*
 * Shows the danmaku view on the WebView's activity; when the danmaku service throws its
 * DanmakuServiceExcepion, that exception alerts the user on the same activity instead, and the
 * request still counts as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.danmaku.DanmakuService;
import com.galvalio.o2ocommon.ffservice.danmaku.DanmakuServiceExcepion;

public class DanmakuHandler extends UrlAction{

    @Override
    protected boolean handle(final WebView view, String url, Uri parsedUrl) {
        try {
            DanmakuService.getInstance().getApi().show(ActivityUtils.findActivity(view));
        } catch (DanmakuServiceExcepion e) {
            e.alert(ActivityUtils.findActivity(view));
        }
        return true;
    }
    
    @Override
    public String getPath() {
        return "/danmaku";
    }

}
