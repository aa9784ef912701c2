/*
 * Answers /app/huiyuanquanyi by opening the member rights H5 page through H5Service in the
 * WebView's activity; the page URL comes from H5Pages with an empty argument.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 会员权益页面
 */
public class MemberRightsHandler extends UrlAction {
    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        H5Service.getInstance().with(ActivityUtils.getActivity(host)).url(H5Pages.MEMBER_RIGHTS.getUrl("")).start();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/huiyuanquanyi";
    }
}
