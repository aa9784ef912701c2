/*
 * Returns the movie coupon count in CouponAmount.couponsCount, which reads 0 when the value is
 * absent.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 返回电影券数量
 */
public class MovieCouponAmountModel extends BaseErrorModel implements BaseModel, Serializable{
    private CouponAmount data;
    public CouponAmount getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MovieCouponAmountModel.
     */
    public class CouponAmount implements Serializable{
        private int couponsCount;
        public int getCouponsCount() {
            return couponsCount;
        }
    }
}
