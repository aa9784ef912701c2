/*
 * Holds the info node of a flash-buy notification response; info is package-private, so classes in
 * this package can also reach it directly.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandFlashBuyNotificationResponseDataModel implements BaseModel, Serializable
{
    BrandFlashBuyNotificationResponseInfoModel info;

    public BrandFlashBuyNotificationResponseInfoModel getInfo()
    {
        return info;
    }
}
