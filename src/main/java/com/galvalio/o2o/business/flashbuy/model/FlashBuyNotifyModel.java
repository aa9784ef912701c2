/*
 * Push message body holding a title, a message and a detail H5 URL. Instances are built from JSON
 * by parse, and the getters and setters use m-prefixed names that the fields themselves do not
 * have.
 */
package com.galvalio.o2o.business.flashbuy.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;

/** 推送消息体 */
@NBSInstrumented
public class FlashBuyNotifyModel implements Serializable{
    private String pushTitle;
    private String pushMsg;
    private String detailH5Url;
    public String getmPushTitle() {
        return pushTitle;
    }
    public void setmPushTitle(String mPushTitle) {
        this.pushTitle = mPushTitle;
    }
    public String getmPushMsg() {
        return pushMsg;
    }
    public void setmPushMsg(String mPushMsg) {
        this.pushMsg = mPushMsg;
    }
    public String getmDetailH5Url() {
        return detailH5Url;
    }
    public void setmDetailH5Url(String mDetailH5Url) {
        this.detailH5Url = mDetailH5Url;
    }

    /**
     * Returns null for null or empty input, and when parsing throws, since the exception is
     * swallowed.
     */
    public static FlashBuyNotifyModel parse(String json) {
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = null;
        FlashBuyNotifyModel model = null;
        try {
            gson = GsonProvider.getGson();
            // Every non-null Gson passes this check, so parsing goes through the NBS
            // instrumentation. A null from GsonProvider reaches the else branch, which throws
            // NullPointerException; that is caught, and null is returned.
            if (gson instanceof Gson){
                model = NBSGsonInstrumentation.fromJson(gson, json, FlashBuyNotifyModel.class);
            }else {
                model = gson.fromJson(json, FlashBuyNotifyModel.class);
            }
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return model;
    }
}
