/*
 * Fills a CouponItemView from a CouponItem. The subtitle is chosen by pay type and sale price. The
 * view also shows the picture, the title, a sold count and the coupon id as product id.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.CouponItem;
import com.galvalio.o2o.business.appliance.view.CouponItemView;
import com.mirero.base.utils.ResourceUtils;

public class CouponItemBinder implements ItemBinder<CouponItemView, CouponItem> {

    public CouponItemBinder() {
    }

    @Override
    public void bind(CouponItemView item, CouponItem coupon) {

        item.getImage().load(coupon.getPic());
        item.getTitle().setText(coupon.getTitle());
        // pay type 2: paid with points
        if (coupon.getPayType() == 2) {
            item.getSubtitle().setText(ResourceUtils.getString(R.string.plaza_detail_coupon_integral, coupon.getSalePrice()));
        } else {
            // For any pay type other than 2, a sale price of exactly 0 shows the free text. Any
            // other price goes into the order-amount string. For example, pay type 1 with price 0
            // shows the free text, and pay type 1 with price 15 shows the amount string formatted
            // with 15.
            if (0 == coupon.getSalePrice()) {
                item.getSubtitle().setText(ResourceUtils.getString(com.galvalio.o2o.R.string.free_get));
            } else {
                item.getSubtitle().setText(ResourceUtils.getString(R.string.pay_pay_success_order_amount, coupon.getSalePrice()));
            }
        }
        // The sale count fills the appliance_get format string.
        item.getBrought().setText(ResourceUtils.getString(R.string.appliance_get, coupon.getSaleNum()));
        item.setProductId(coupon.getId());
    }

}
