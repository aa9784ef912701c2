/*
 * Response wrapper that exposes a single HappyBuyStoreModel under data, with get and set access,
 * and extends BaseErrorModel like the other response models here.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class HappyBuyStoreListModel extends BaseErrorModel implements BaseModel, Serializable{

    
    private HappyBuyStoreModel data;

    public HappyBuyStoreModel getData() {
        return data;
    }

    public void setData(HappyBuyStoreModel data) {
        this.data = data;
    }
    
    
}
