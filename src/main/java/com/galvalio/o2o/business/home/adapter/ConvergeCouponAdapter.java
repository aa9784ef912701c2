/*
 * List adapter for converged coupon items. Every row, whatever its view type, gets a
 * CouponItemView set to type 3 and a new CouponController as binder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.CouponController;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponList;
import com.galvalio.o2o.business.home.view.CouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 通汇现金馈赠
 */

public class ConvergeCouponAdapter extends BaseListAdapter<ConvergeCouponList.ConvergeCouponItem> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        CouponItemView view = CouponItemView.inflate(root);
        // The type is fixed at 3 here, whereas CouponAdapter takes its type from the constructor.
        view.setType(3);
        return view;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CouponController() ;
    }
}
