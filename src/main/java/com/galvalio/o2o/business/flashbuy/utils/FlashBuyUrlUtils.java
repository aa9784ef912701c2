package com.galvalio.o2o.business.flashbuy.utils;

import com.mirero.base.deviceinfo.DeviceInfoProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FlashBuyUrlUtils {

    public static String appendDevInfo(String url) {
        String url_devInfo = null;
        try {
            // The parameter is joined with "&", so url must already carry a query string. Device
            // info is URL-encoded as UTF-8. If encoding throws, null is returned.
            url_devInfo = url + "&devInfo=" + URLEncoder.encode(DeviceInfoProvider.getDeviceInfo(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url_devInfo;
    }

    /** The goods detail url as opened from a list: with the device info appended. */
    public static String formatUrl(String url) {
        return appendDevInfo(url);
    }
}
