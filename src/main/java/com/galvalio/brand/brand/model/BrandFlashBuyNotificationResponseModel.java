/*
 * Top level of the flash-buy reminder response: BaseErrorModel plus a data object that in turn
 * holds the info result.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 快闪购设置提醒返回数据模型
 */
public class BrandFlashBuyNotificationResponseModel extends BaseErrorModel implements BaseModel,Serializable{
    
    private BrandFlashBuyNotificationResponseDataModel data;


    public BrandFlashBuyNotificationResponseDataModel getData() {
        return data;
    }

}
