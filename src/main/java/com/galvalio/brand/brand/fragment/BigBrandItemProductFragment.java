/*
 * Lists the products for one key, read from the "extra_data" argument, using
 * BigBrandItemProductListAdapter. fetchPage passes the page number and page size to
 * BrandApi.fetchBigBrandItemProducts, and page numbering starts at 1. It returns null when the
 * fragment is detached, when the argument is missing, or when the response is null, fails or has
 * no data. An empty result shows the brand default empty-data message.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BigBrandItemProductListAdapter;
import com.galvalio.brand.brand.model.BigBrandItemProductResultModel;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class BigBrandItemProductFragment extends AsyncLoadListFragment<BigBrandItemProductResultModel.SuitDressProductModel>{
    
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_item_product_fragment;
    }
    /**
     * create a {@link DataSource} to fetch data.
     *
     * @return the data source
     */
    @Override
    protected DataSource<BigBrandItemProductResultModel.SuitDressProductModel> createDataSource() {
        return new DataSource<BigBrandItemProductResultModel.SuitDressProductModel>() {
            
            @Override
            protected List<BigBrandItemProductResultModel.SuitDressProductModel> fetchPage(int pageSize, int pageNo) {
                // If the fragment is detached or the key is missing, it returns null before
                // calling the API.
                if (!isAdded() || getArguments() == null || !getArguments().containsKey("extra_data")) {
                    return null;
                }
                // The page number is sent as it is, not as a row offset, so the first request is
                // page 1 because of getStartPage.
                BigBrandItemProductResultModel brandModel = BrandApi.fetchBigBrandItemProducts(pageNo, pageSize, getArguments().getString("extra_data"));
                if (brandModel != null && ResponseUtils.isSuccess(brandModel.getStatus()) && brandModel.getData() != null) {
                    // The data list of the response is the page's rows, unchanged.
                    return brandModel.getData();
                }
                return null;
            }
        };
    }
    
    @Override
    protected int getStartPage() {
        // Paging starts at 1, not at the base default.
        return 1;
    }
    
    @Override
    protected int getEmptyMessageResId() {
        // Text shown when a load returns no products.
        return R.string.brand_default_empty_data_message;
    }
    /**
     * create a list adapter.
     *
     * @return the adapter
     */
    @Override
    protected BaseListAdapter2<BigBrandItemProductResultModel.SuitDressProductModel> createAdapter() {
        return new BigBrandItemProductListAdapter();
    }
}
