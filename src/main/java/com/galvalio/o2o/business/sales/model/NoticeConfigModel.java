/*
 * Serializable holder for the activity notice setting.
 */
package com.galvalio.o2o.business.sales.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送行为配置
 */
public class NoticeConfigModel implements Serializable {
    /**
     * Returns the raw String, such as "1" or "0", with no conversion; the Gson annotation below
     * fixes its JSON key as act_notice.
     */
    public String getActNotice() {
        return act_notice;
    }

    /**
     * 活动进行通知
     * 1 推送
     * 0 不推送
     */
    @SerializedName("act_notice")
    private String act_notice;
}
