/*
 * Implements the app's share operations by opening share screens. The two link methods first log
 * an H5_CLICK_SHARE event when the caller is an H5Activity, then open ShareActivity. That event is
 * built from the query parameters of the page's current URL plus that URL without its query. The
 * custom methods pass their model straight to CustomShareActivity and log nothing. No state is
 * kept, so the methods can be called in any order.
 */
package com.galvalio.o2o.business.share.ffservice;

import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.activity.CustomShareActivity;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.galvalio.o2o.business.share.utils.ShareType;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.ar.ShareOperations;

import java.util.HashMap;
import java.util.List;

/**
 * 分享
 *
 */
public class ShareLauncherImpl implements ShareOperations {

    @Override
    public void shareLink(Context context, String title, String subTitle, String shareUrl, String imageUrl, int shareChannel, int srcId) {
        // 统计
        if (context instanceof H5Activity) {
            // The URL logged is the page the H5 activity is showing, not the shareUrl being
            // shared. An empty one skips logging, but the share still launches.
            String rawUrl = ((H5Activity) context).getUrl();
            if (!TextUtils.isEmpty(rawUrl)) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(rawUrl);
                List<UrlQuerySanitizer.ParameterValuePair> parameterList = sanitizer.getParameterList();
                HashMap<String, String> statisticsMap = new HashMap<String, String>();
                for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : parameterList) {
                    // A HashMap keeps only the last value of a repeated parameter, so a query of
                    // a=1&a=2 logs a=2.
                    statisticsMap.put(parameterValuePair.mParameter, parameterValuePair.mValue);
                }
                // This is put after the loop, so it overrides any query parameter that is itself
                // named page_url. For .../p?a=1 the logged page_url is .../p.
                statisticsMap.put("page_url", rawUrl.contains("?") ? rawUrl.substring(0, rawUrl.indexOf("?")) : rawUrl);
                StatHelper.trackDefaultWithParams("H5_CLICK_SHARE", statisticsMap);
            }
        }
        ShareActivity.launch(context, title, subTitle, shareUrl, imageUrl, shareChannel, srcId, "");
    }

    @Override
    public void shareLinkWithType(Context context, String title, String subTitle,
                                  String shareUrl, String imageUrl, int shareChannel, int srcId,
                                  ShareType shareType) {
        // 统计
        if (context instanceof H5Activity) {
            // Same logging as shareLink; the only difference is that the launch below also passes
            // shareType.
            String rawUrl = ((H5Activity) context).getUrl();
            if (!TextUtils.isEmpty(rawUrl)) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(rawUrl);
                List<UrlQuerySanitizer.ParameterValuePair> parameterList = sanitizer.getParameterList();
                HashMap<String, String> statisticsMap = new HashMap<String, String>();
                for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : parameterList) {
                    statisticsMap.put(parameterValuePair.mParameter, parameterValuePair.mValue);
                }
                statisticsMap.put("page_url", rawUrl.contains("?") ? rawUrl.substring(0, rawUrl.indexOf("?")) : rawUrl);
                StatHelper.trackDefaultWithParams("H5_CLICK_SHARE", statisticsMap);
            }
        }
        ShareActivity.launch(context, title, subTitle, shareUrl, imageUrl, shareChannel, srcId, "",shareType);
    }

    @Override
    public void shareCustomData(Context context, int shareChannel, String callback, CustomShareDataModel.CustomDataModel shareData, int srcId, String bbs) {
        // No activity id comes with a custom share.
        CustomShareActivity.launchWithChannel(context, shareChannel, callback, shareData, srcId, bbs, null);
    }

    @Override
    public void shareData(Context context, int shareChannel, String cbId, CustomShareDataModel sns) {
        // Unlike shareCustomData, this hands the whole model and the callback id to
        // CustomShareActivity.launch.
        CustomShareActivity.launch(context, shareChannel, cbId, sns);
    }
}
