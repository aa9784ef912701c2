/*
 * Lists a brand's stores, handing the brand id and store category given at construction to every
 * row controller it creates.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandDetailsStoresDataItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandStoresListItemBinder;
import com.galvalio.brand.brand.mvc.view.BrandDetailsStoresListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsStoresAdapter extends BaseListAdapter<BrandDetailsStoresDataItemModel> {
    private String brandId;
    private String storeCategory; //品牌门店类型
    public BrandDetailsStoresAdapter(String brandId, String storeCategory){
        this.brandId = brandId;
        this.storeCategory = storeCategory;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandDetailsStoresListItemView.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createBinder(int i) {
        // Both values are fixed for the adapter's lifetime, so each row is bound with the same
        // brand and category; a different brand needs a new adapter.
        return new BrandStoresListItemBinder(brandId, storeCategory);
    }

}
