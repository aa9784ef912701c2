package com.galvalio.basecore.util;

import android.content.Context;
import android.text.TextUtils;

public class H5Util {

    /**
     * 站内网页跳转入口，当前仅校验网页地址是否为空
     * @param context 应用上下文
     * @param url 网页地址
     * @param shareContent 分享内容
     * @return 网页地址不为空时返回 true
     */
    public static boolean jumpToWebInside(Context context, String url, String shareContent) {
        // TextUtils.isEmpty treats null and "" alike, so both give false.
        if (!TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

}
