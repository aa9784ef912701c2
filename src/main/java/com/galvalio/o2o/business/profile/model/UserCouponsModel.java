/*
 * Holds a coupon count as an int and tcost as a String; tcost is null when unset and is not parsed
 * here.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class UserCouponsModel extends BaseErrorModel implements BaseModel, Serializable {
    private int totalCount;
    private String tcost;

    public int getTotalCount() {
        return totalCount;
    }

    public String getTcost() {
        return tcost;
    }
}
