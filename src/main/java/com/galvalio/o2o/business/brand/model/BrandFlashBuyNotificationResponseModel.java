/*
 * Top level of the flash-buy notification response: data leads to the info node with the status
 * codes, beside the error fields from BaseErrorModel.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandFlashBuyNotificationResponseModel extends BaseErrorModel implements BaseModel, Serializable
{
    private BrandFlashBuyNotificationResponseDataModel data;

    public BrandFlashBuyNotificationResponseDataModel getData()
    {
        return data;
    }
}
