/*
 * Adapter for the store rows of a brand's member-discount list. Each row is inflated from
 * BrandDiscountListItemView and bound by its own BrandDiscountListItemController.
 */
package com.galvalio.o2o.business.safari.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.o2o.business.safari.model.BrandDiscountListItemModel;
import com.galvalio.o2o.business.safari.mvc.controller.BrandDiscountListItemController;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌详情会员折扣列表Item adapter
 *
 */
public class BrandDiscountListItemAdapter extends BaseMvcAdapter<BrandDiscountListItemModel> {
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return BrandDiscountListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        BrandDiscountListItemController controller = new BrandDiscountListItemController();
        // When a row's "more" click marks its item expanded, the controller calls back here. The
        // adapter then reports its whole data set as changed, so rows are bound again and pick up
        // the new flag.
        controller.setListener(new BrandDiscountListItemController.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                notifyDataSetChanged();
            }
        });
        return controller;
    }
}
