/*
 * Wraps a coupon list response: getData returns an inner object whose list holds the
 * CouponListItemModel entries. Either level is null when never set.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活三级页-优惠券列表数据model
 */
public class CouponListModel extends BaseErrorModel implements Serializable {
    /**
     * This is a non-static inner class bound to an enclosing CouponListModel instance.
     */
    public class CouponDataModel implements BaseModel, Serializable {

        private List<CouponListItemModel> list;

        public List<CouponListItemModel> getList() {
            return list;
        }
    }

    private CouponDataModel data;

    public CouponDataModel getData() {
        return data;
    }
}
