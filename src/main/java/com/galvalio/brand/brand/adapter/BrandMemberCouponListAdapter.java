/*
 * Builds the rows of the member card coupon list, using the same coupon item view and list
 * controller for every position.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberCouponListController;
import com.galvalio.brand.brand.mvc.view.BrandMemberCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌会员卡领取卡券列表页
 *
 */
public class BrandMemberCouponListAdapter extends BaseListAdapter<BrandMemberCouponDetailModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandMemberCouponItemView.inflate(viewGroup);
    }

    /**
     * Each call returns a new controller; no controller state is kept in this adapter.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandMemberCouponListController();
    }
}
