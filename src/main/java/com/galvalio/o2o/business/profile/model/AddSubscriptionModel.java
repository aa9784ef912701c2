/*
 * Wraps one String payload, data, which has no setter and stays null until filled by reflection or
 * deserialization.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 添加订阅
 * 
 */

public class AddSubscriptionModel extends BaseErrorModel implements BaseModel,Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
