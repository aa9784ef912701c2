/*
 * Binds every product row with the same item view and controller, whatever view type is passed in.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BigBrandItemProductResultModel.SuitDressProductModel;
import com.galvalio.brand.brand.mvc.controller.BigBrandItemProductController;
import com.galvalio.brand.brand.mvc.view.BigBrandItemProductView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BigBrandItemProductListAdapter extends BaseListAdapter<SuitDressProductModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BigBrandItemProductView.inflate(viewGroup);
    }

    /**
     * A new controller is built on each call; this adapter keeps no controller of its own.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BigBrandItemProductController();
    }
}
