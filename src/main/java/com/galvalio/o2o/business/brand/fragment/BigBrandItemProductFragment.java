/*
 * Lists all products of one brand item page by page. The loader sends the page index, the page
 * size and the extra_data argument to the server. It returns the response's data list when the
 * status is a success, and null in every other case. No span count or footer handling is
 * overridden here, so the base list fragment's defaults apply.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.BigBrandFactory;
import com.galvalio.o2o.business.brand.adapter.BigBrandItemProductAdapter;
import com.galvalio.o2o.business.brand.model.BigBrandItemProductResultModel;
import com.galvalio.o2o.business.brand.model.BigBrandItemProductResultModel.SuitDressProductModel;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class BigBrandItemProductFragment extends AsyncLoadListFragment<SuitDressProductModel> {
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_item_product_fragment;
    }


    @Override
    protected DataLoader<SuitDressProductModel> createDataLoader() {
        return new DataLoader<SuitDressProductModel>() {
            @Override
            protected List<SuitDressProductModel> loadItems(int pageSize, int index) {
                // Nothing is requested once the fragment is no longer added, and null is returned.
                if (!BigBrandItemProductFragment.this.isAdded()) {
                    return null;
                }
                // Missing arguments, or arguments without extra_data, also return null before any
                // request.
                if (null == getArguments() || !getArguments().containsKey("extra_data")) {
                    return null;
                }

                // The page index is sent rather than an offset, as in the brand tab.
                BigBrandItemProductResultModel model = BigBrandFactory.getBigBrandItemProducts(index, pageSize, getArguments().getString("extra_data"));
                if (model != null
                        && ResponseUtils.isSuccess(model.getStatus())) {
                    if (model.getData() != null ) {
                        return model.getData();
                    }
                }
                // A null response, a failed status or null data all return null.
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter<SuitDressProductModel> createAdapter() {
        // The adapter renders each SuitDressProductModel of the returned pages.
        return new BigBrandItemProductAdapter();
    }

}
