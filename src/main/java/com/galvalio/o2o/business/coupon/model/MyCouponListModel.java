/*
 * Response model holding the user's coupon list. Its only accessor takes a status from the caller
 * and writes it onto every item before returning the list, which is how each MyCouponDetailModel
 * gets the couponStatus the adapter styles by.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class MyCouponListModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyCouponDetailModel> coupons;

    /**
     * Mutates the items in place and returns the same list instance, so a later call with another
     * value overwrites the earlier one. For example, getCoupons(4) on three items leaves all three
     * with status 4. A list that CollectionUtils.isEmpty reports as empty comes back unchanged.
     */
    public List<MyCouponDetailModel> getCoupons(int couponStatus) {

        if (!CollectionUtils.isEmpty(coupons)) {
            for (MyCouponDetailModel couponsItem : coupons) {
                couponsItem.setCouponStatus(couponStatus);
            }
        }

        return coupons;
    }

}
