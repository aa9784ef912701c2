/*
 * Fills a custom grid with one CouponItemView per coupon through the GridBinder template. It sets
 * the image, the title, the current and original prices, the product id and a position. Price
 * display follows fixed rules: zero means free, and the original price shows only when it is
 * non-zero and differs from the current price.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.CouponItem;
import com.galvalio.o2o.business.classic.model.CouponRow;
import com.galvalio.o2o.business.classic.view.CouponItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.ResourceUtils;

/**
 * @description 优惠券绑定类
 */
public class CouponGridBinder extends GridBinder<CustomGridLayout, CouponRow, CouponItemView, CouponItem> {
    public CouponGridBinder(int column) {
        super(column);
    }

    @Override
    protected CouponItemView createView(int index, CouponItem item, CustomGridLayout container) {
        return CouponItemView.create(container.getContext());
    }

    @Override
    protected void bindItem(CouponItemView view, CouponItem item, int index, CustomGridLayout container) {
        view.getImageView().loadImage(item.getPic());
        view.getTitleView().setText(item.getTitle());
        bindPrices(view.getNewPrice(), view.getOldPrice(), item.getPrice(), item.getOriPrice());
        view.setProductId(item.getId());
        // Positions are offset by two, so the first coupon reports 2 and the second reports 3.
        view.setPosition(index + 2);
    }

    private void bindPrices(TextView nowPrice, TextView oldPrice, double price, double oriPrice) {
        // Exact comparison with 0, e.g. price 0 shows the free text, while price 9.9 shows the
        // price string built from formatDecimal(2, 9.9).
        if (price == 0) {
            nowPrice.setText(ResourceUtils.getString(R.string.receive_free));
        } else {
            nowPrice.setText(ResourceUtils.getFormattedString(R.string.price_rmb, new Object[]{ResourceUtils.formatDecimal(2, price)}));
        }

        if (oriPrice == 0) {
            // INVISIBLE rather than GONE keeps the space the old price takes in the layout.
            oldPrice.setVisibility(View.INVISIBLE);
        } else {
            // Equal prices, e.g. 10 and 10, also hide it; 8 and 10 show 10 in the face-value
            // format.
            if (price == oriPrice) {
                oldPrice.setVisibility(View.INVISIBLE);
            } else {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText(ResourceUtils.getFormattedString(R.string.mianzhi_price_rmb, new Object[]{ResourceUtils.formatDecimal(2, oriPrice)}));
            }
        }

    }

    @Override
    protected void addItemView(CustomGridLayout container, CouponItemView view, CouponItem item) {
        container.addView(view, new ViewGroup.LayoutParams(-2, -2));
    }
}
