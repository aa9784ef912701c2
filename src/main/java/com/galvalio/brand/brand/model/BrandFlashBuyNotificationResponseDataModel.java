/*
 * Holds the info object of a flash-buy reminder response. The field has package access, so classes
 * in this package can reach it without the getter.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 快闪购设置提醒返回数据data模型
 */
public class BrandFlashBuyNotificationResponseDataModel implements BaseModel,Serializable {

    BrandFlashBuyNotificationResponseInfoModel info;

    public BrandFlashBuyNotificationResponseInfoModel getInfo() {
        return info;
    }
}
