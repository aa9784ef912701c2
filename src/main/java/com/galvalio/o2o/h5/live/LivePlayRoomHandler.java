/*
 * Opens a live or replay page through the FvchatService router, passing room data read from the
 * query in a Bundle. The Bundle is filled first, then the playType text picks the page; a null
 * service only shows a toast. False is returned on every path.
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

public class LivePlayRoomHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

        Activity activity = ActivityUtils.findActivity(view);
        String id = uri.getQueryParameter("roomId");
        String people = uri.getQueryParameter("roomPersonCount");
        String type = uri.getQueryParameter("playType");
        String externalJump = uri.getQueryParameter("externalJump");

        // extra_room_id holds roomId as read, possibly null.
        Bundle args = new Bundle();
        args.putString("extra_room_id", id);
        int isJumpValue = 0;
        long peopleCount = 0;
        // each value falls back to its default on its own
        try {
            isJumpValue = Integer.valueOf(externalJump);
        } catch (NumberFormatException e) {
        }
        try {
            peopleCount = Long.valueOf(people);
        } catch (NumberFormatException e) {
        }
        args.putLong("extra_count", peopleCount);
        // Any non-zero externalJump counts as true: ?externalJump=2 gives true, while a missing or
        // non-numeric value stays 0 and gives false.
        args.putBoolean("extra_external_jump", isJumpValue == 0 ? false : true);

        // extra_room_type is added only when playType parses as an int; for ?playType=abc the key
        // is absent from the Bundle.
        if (!TextUtils.isEmpty(type)) {
            try {
                args.putInt("extra_room_type", Integer.parseInt(type));
            } catch (NumberFormatException e) {
            }
        }

        FvchatService fvservice = FvchatService.getFvchatService();

        if (fvservice == null) {
            ToastUtils2.show("示例直播服务不存在！！！");
        } else {
            // Routing compares text, not the parsed number: empty, "0" or "1" opens the living
            // page, and "2" or "3" the replay page; "01" stores extra_room_type 1 yet opens no
            // page.
            if (TextUtils.isEmpty(type) || TextUtils.equals(String.valueOf(0), type)
                    || TextUtils.equals(String.valueOf(1), type)) {
                fvservice.getRouter().openPage(
                        activity,"living_video_fragment", args);
            } else if (TextUtils.equals(String.valueOf(2), type)
                    || TextUtils.equals(String.valueOf(3), type)) {
                fvservice.getRouter().openPage(
                        activity,"replay_video_fragment", args);
            }
        }
       
        return false;
    }

    @Override
    public String getPath() {
        return "/app/LivePlayRoom";
    }
}
