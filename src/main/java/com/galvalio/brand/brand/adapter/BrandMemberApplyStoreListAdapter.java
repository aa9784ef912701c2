/*
 * Fills the member apply-store list with one item view and one controller per row, whatever view
 * type is requested.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreItemView;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel.BrandMemberApplyStoreModel.BrandMemberApplyStoreListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberApplyStoreListController;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandMemberApplyStoreListAdapter extends BaseListAdapter<BrandMemberApplyStoreListItemModel>{

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandMemberApplyStoreItemView.inflate(viewGroup);
    }

    /**
     * The view type argument is ignored; each call builds a new controller for the row being
     * created.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandMemberApplyStoreListController();
    }

}
