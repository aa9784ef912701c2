/*
 * Lists the brand items for one key, read from the "extra_data" argument, using
 * BigBrandItemBrandAdapter. fetchPage passes the page number and page size straight to
 * BrandApi.fetchBigBrandItemBrands, and page numbering starts at 1. It returns null when the
 * fragment is detached, when the argument is missing or when the response fails. The footer shows
 * the home loading-more tips and is removed from the list when hidden.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BigBrandItemBrandAdapter;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class BigBrandItemBrandFragment extends AsyncLoadListFragment<BigBrandItemBrandResultModel.BigBrandItemBrandModel>{

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_item_brand_fragment;
    }

    /**
     * create a {@link DataSource} to fetch data.
     *
     * @return the data source
     */
    @Override
    protected DataSource<BigBrandItemBrandResultModel.BigBrandItemBrandModel> createDataSource() {
        return new DataSource<BigBrandItemBrandResultModel.BigBrandItemBrandModel>() {

            @Override
            protected List<BigBrandItemBrandResultModel.BigBrandItemBrandModel> fetchPage(int pageSize, int pageNo) {
                // Without the "extra_data" key there is nothing to query, so it returns null
                // before any request.
                if (!isAdded() || getArguments() == null || !getArguments().containsKey("extra_data")) {
                    return null;
                }
                // Unlike the home list, this API gets the page number itself, not a row offset.
                BigBrandItemBrandResultModel brandModel = BrandApi.fetchBigBrandItemBrands(pageNo, pageSize, getArguments().getString("extra_data"));
                if (brandModel != null && ResponseUtils.isSuccess(brandModel.getStatus()) && brandModel.getData() != null) {
                    // The data list is returned as the page as it is, with no changes.
                    return brandModel.getData();
                }
                return null;
            }
        };
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // Detaches the footer from the list after the base class hides it.
        getListView().removeFooterView(mBottomView);
    }
    /**
     * Shows the "loading more" tips in the given bottom view.
     */
    @Override
    protected void showLoadMoreTips(View bottomView) {
        TipsViewHelper.createTipsView(bottomView, TipsType.HOME_LOADING_MORE);
    }
    
    @Override
    protected int getStartPage() {
        // Page numbering starts at 1, so the first request asks for page 1.
        return 1;
    }
    
    @Override
    protected int getEmptyMessageResId() {
        return R.string.brand_default_empty_data_message;
    }
    /**
     * create a list adapter.
     *
     * @return the adapter
     */
    @Override
    protected BaseListAdapter2<BigBrandItemBrandResultModel.BigBrandItemBrandModel> createAdapter() {
        return new BigBrandItemBrandAdapter();
    }
}
