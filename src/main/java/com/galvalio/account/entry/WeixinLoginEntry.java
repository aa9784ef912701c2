package com.galvalio.account.entry;

import android.app.Activity;

/**
 * The WeChat login entry under the name the login tabs page uses.
 */
public class WeixinLoginEntry extends WechatLoginEntry {

    public WeixinLoginEntry(Activity activity) {
        super(activity);
    }
}
