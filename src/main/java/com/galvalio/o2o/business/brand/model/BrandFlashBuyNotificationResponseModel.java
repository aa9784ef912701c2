package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Wrapper for the flash-buy notification response.
 */
public class BrandFlashBuyNotificationResponseModel extends BaseErrorModel implements b_2, Serializable
{
    private BrandFlashBuyNotificationResponseDataModel data;

    public BrandFlashBuyNotificationResponseDataModel getData()
    {
        return data;
    }
}
