/*
 * Fills a coupon list with one item view and one controller for every row, ignoring the view type
 * argument.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandCouponResultModel.BrandCouponDataModel.ListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandCouponController;
import com.galvalio.brand.brand.mvc.view.BrandCouponListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandCouponListAdapter extends BaseListAdapter<ListItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandCouponListItemView.inflate(viewGroup);
    }

    /**
     * Each call returns a new controller, so no controller is shared between rows by this adapter.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandCouponController();
    }

}
