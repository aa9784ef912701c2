/*
 * A coupon list response whose data field has this same type. A caller can therefore read coupons
 * either from this object or from the nested one returned by getData.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailCouponsListModel extends BaseErrorModel implements BaseModel,Serializable {

    private List<PlazaDetailCouponsModel> coupons;
    /**
     * The type refers to itself, so nesting can go any depth. Each level's coupons list is
     * separate from the others.
     */
    private PlazaDetailCouponsListModel data;
    
    public PlazaDetailCouponsListModel getData() {
        return data;
    }
    
    public List<PlazaDetailCouponsModel> getCoupons() {
        return coupons;
    }
}
