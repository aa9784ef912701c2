/*
 * List adapter for coupon items whose display type is chosen once in the constructor. That type is
 * passed to both the CouponItemView and the CouponItemController made for each row.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.CouponItemController;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.view.CouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 优惠券
 */

public class CouponAdapter extends BaseListAdapter<CouponItemModel.Item> {
    private int itemType;

    public CouponAdapter(int itemType){
        this.itemType=itemType;
    }
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        CouponItemView view = CouponItemView.inflate(root);
        // The same itemType goes to both the view and the binder, and viewType plays no part.
        view.setType(itemType);
        return view;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CouponItemController(itemType) ;
    }

}
