/*
 * Fills a coupon cell with its picture, title, a price line chosen by pay type and price, the
 * received count when present, and the product id.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.CouponItem;
import com.galvalio.o2o.business.baihuo.view.CouponItemView;
import com.mirero.base.utils.ResourceUtils;

public class CouponItemBinder implements ViewBinder<CouponItemView, CouponItem> {

    @Override
    public void bind(CouponItemView view, CouponItem item) {
        view.getImage().setImageUrl(item.getPic());

        view.getTitle().setText(item.getTitle());

        // pay type 2: priced in points
        if (item.getPayType() == 2) {
            view.getSubtitle().setText(ResourceUtils.getString(R.string.plaza_detail_coupon_integral, item.getSalePrice()));
        } else {
            // For any other pay type, a sale price of 0 shows the free-to-receive text, and any
            // other value is formatted into the order-amount string.
            if (item.getSalePrice() == 0) {
                view.getSubtitle().setText(ResourceUtils.getString(R.string.baihuo_free_recevie));
            } else {
                view.getSubtitle().setText(ResourceUtils.getString(R.string.pay_pay_success_order_amount, item.getSalePrice()));
            }
        }

        // When the sale count is null or empty the receive text is not set, so the view keeps
        // whatever receive text it already had.
        if (!TextUtils.isEmpty(item.getSaleNum())) {
            String saleNum = item.getSaleNum();
            view.getReceive().setText(ResourceUtils.getString(R.string.baihuo_coupons_received, saleNum));
        }
        view.setProductId(item.getId());
    }

}
