/*
 * Handles /app/myRedPackageShare by opening the share service from the WebView's host activity.
 * The title and text come from string resources, the image and target page are fixed addresses,
 * and the channel flag is the red packet one.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.mirero.base.utils.ResourceUtils;

/**
 * 红包分享
 * 
 */
public class RedPacketShareAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        try {
            // The numeric argument 100 and both addresses are fixed for every call; nothing in the
            // route's query alters them.
            ShareService
                    .getInstance()
                    .getService()
                    .share(ActivityUtils.findActivity(view), ResourceUtils.getString(R.string.red_packet_share_title),
                            ResourceUtils.getString(R.string.red_packet_share_content),
                            "https://img1.quanetro.com/norm_100/T13aATBTJv1RCvBVdK",
                            "https://h5.quanetro.com/zzq/envelope", 100, ShareUtils.ChannelFlag.RED_PACKET);
        } catch (NoServiceExcepion excepion) {
            // A missing share service is only logged, and handle still returns true.
            excepion.printStackTrace();
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/myRedPackageShare";
    }

}
