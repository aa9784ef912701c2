package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;

/**
 * Holds the notification result; info stays package-visible so the parser can fill it.
 */
public class BrandFlashBuyNotificationResponseDataModel implements b_2, Serializable
{
    BrandFlashBuyNotificationResponseInfoModel info;

    public BrandFlashBuyNotificationResponseInfoModel getInfo()
    {
        return info;
    }
}
