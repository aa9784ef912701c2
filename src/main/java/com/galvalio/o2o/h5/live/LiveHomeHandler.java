/*
 * Opens the live home screen through the FvchatService router, or only shows a toast when
 * FvchatService.getFvchatService() returns null. A non-empty livetab query parameter is passed in
 * a Bundle; without it the one-argument openLiveHome is used. False is returned on every path,
 * unlike the coupon and shopping handlers.
 */
package com.galvalio.o2o.h5.live;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.n.FvchatService;
import com.mirero.base.utils.ToastUtils2;

public class LiveHomeHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        Activity activity = ActivityUtils.findActivity(view);
        String param = uri.getQueryParameter("livetab");
        FvchatService fvservice = FvchatService.getFvchatService();

        if (fvservice == null) {
            ToastUtils2.show("示例直播服务不存在！！！");
        } else {
            if (TextUtils.isEmpty(param)) {;
                fvservice.getRouter().openLiveHome(activity);
            } else {
                //直播   点播 选项
                Bundle args = new Bundle();
                // The raw livetab text goes in under SELECTED_ITEM, so ?livetab=2 stores "2"; it
                // is the only entry in this Bundle.
                args.putString("SELECTED_ITEM", param);
                fvservice.getRouter().openLiveHome(
                        activity, args);
            }
        }


        return false;
    }

    @Override
    public String getPath() {
        return "/app/LiveHome";
    }
}
