/*
 * Wraps a set of coupons: a total count plus the list of CouponInfoModel entries, where the list
 * field named info is exposed through getCouponInfo and setCouponInfo.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.mvc.Identifiable;

import java.io.Serializable;
import java.util.List;

public class CouponModel implements Identifiable, Serializable{

    private int totalCount;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
    
    
    /**
     * Kept by reference and null until set.
     */
    private List<CouponInfoModel> info;

    public void setCouponInfo(List<CouponInfoModel> info) {
        this.info = info;
    }

    public List<CouponInfoModel> getCouponInfo() {
        return info;
    }
    
    
}
