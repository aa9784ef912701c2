/*
 * Supplies the brand store list with a new BrandStoresListItemView for each holder and a
 * BrandStoresListBinder for every view type, and never reports itself as empty.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandStoresListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandStoresListBinder;
import com.galvalio.brand.brand.mvc.view.BrandStoresListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌门店列表适配器
 */
public class BrandStoreListAdapter extends BaseListAdapter<BrandStoresListItemModel> {
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return BrandStoresListItemView.inflate(parent);
    }

    @Override
    public boolean isEmpty() {
        // Returns false whatever the data list holds, so anything checking isEmpty treats this
        // adapter as having rows even when it has none.
        return false;
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new BrandStoresListBinder();
    }
}
