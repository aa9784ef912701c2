package com.mirero.sns.wxapi;

import android.content.Context;

import com.mirero.sns.SnsConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtils {

    /** Whether the WeChat app is installed, asked through the WeChat API. */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                SnsConfig.getWeChatAppId(context.getApplicationContext()), false);
        return api.isWXAppInstalled();
    }
}
