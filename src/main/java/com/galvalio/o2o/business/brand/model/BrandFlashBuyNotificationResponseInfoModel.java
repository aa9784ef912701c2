/*
 * Carries the result of a flash-buy notification request: two int status codes and a description
 * string. The ints default to 0 when unset.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandFlashBuyNotificationResponseInfoModel implements BaseModel, Serializable
{
    private int success;
    private int notifyStatus;
    private String desc;

    public int getSuccess()
    {
        return success;
    }

    public int getNotifyStatus()
    {
        return notifyStatus;
    }

    public String getDesc()
    {
        return desc;
    }
}
