package com.mirero.sns.wxapi;

import android.content.Context;

public class WeChatApiHelper {

    public static boolean isWeChatInstalled(Context context) {
        return WeChatUtils.isWeChatInstalled(context);
    }
}
