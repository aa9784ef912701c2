/*
 * Carries the flash-buy reminder result: an int success code, an int notify status and a
 * description. An absent int reads as 0, so 0 can't be told apart from a missing value.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 快闪购设置提醒接口返回数据模型
 */
public class BrandFlashBuyNotificationResponseInfoModel implements BaseModel,Serializable {
    private int success;
    private int notifyStatus;
    private String desc;

    public int getSuccess() {
        return success;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public String getDesc() {
        return desc;
    }

}
