/*
 * Adapter for ParkingCouponListModel.Coupons rows on BaseMvcListAdapter. Each row pairs a
 * ParkingCouponListItemView with a new ParkingCouponListItemController.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingCouponListModel;
import com.galvalio.o2o.business.parking.mvc.controller.ParkingCouponListItemController;
import com.galvalio.o2o.business.parking.mvc.view.ParkingCouponListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 优惠券列表Adapter
 */

public class CouponListAdapter extends BaseMvcListAdapter<ParkingCouponListModel.Coupons> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return ParkingCouponListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // The controller takes no arguments, so creating one has no precondition.
        return new ParkingCouponListItemController();
    }
}
