/*
 * Opens the publish_live_fragment page through the FvchatService router for the activity hosting
 * the WebView, reading no query parameter; when the service is null it only shows a toast. False
 * is returned on every path.
 */
package com.galvalio.o2o.h5.live;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.n.FvchatService;
import com.mirero.base.utils.ToastUtils2;

public class LiveRoomHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        FvchatService fvservice = FvchatService.getFvchatService();

        if (fvservice == null) {
            ToastUtils2.show("示例直播服务不存在！！！");
        } else {
            Activity activity = ActivityUtils.findActivity(view);
            fvservice.getRouter().openPage(
                    activity,"publish_live_fragment");
        }
       
        return false;
    }

    @Override
    public String getPath() {
        return "/app/LiveRoom";
    }
}
