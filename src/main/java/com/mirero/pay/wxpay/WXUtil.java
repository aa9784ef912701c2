/*
 * Checks the installed WeChat app through a fresh IWXAPI created for the configured app id, with
 * signature checking turned off. Each call builds its own instance, so the result reflects the
 * device at the time of the call. isSupportPay adds a minimum API-level test to the installed
 * check.
 */
package com.mirero.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.pay.WandaPay;

public class WXUtil {

    public static final boolean isWXInstalled(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WandaPay.getWxpayAppId(context), false); // 自定义常量，
        return iwxapi.isWXAppInstalled();
    }

    public static final boolean isSupportWX(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WandaPay.getWxpayAppId(context), false); // 自定义常量，
        // True when WeChat is installed and reports any positive supported API level.
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() > 0;
    }

    public static final boolean isSupportPay(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WandaPay.getWxpayAppId(context), false); // 自定义常量，
        // Pay support needs a reported API level of at least 0x22000001.
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() > 0 && iwxapi.getWXAppSupportAPI() >= 0x22000001;
    }

}
