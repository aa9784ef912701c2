/*
 * Wraps one page of catering coupons: the data list of CateringCouponDetailModel plus count,
 * message and status. All are read-only here, since the class declares no setters or constructor.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CateringCouponListModel implements BaseModel, Serializable {
    private int count;
    private List<CateringCouponDetailModel> data;
    private String message;
    private String status;

    public int getCount() {
        return count;
    }

    public List<CateringCouponDetailModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
