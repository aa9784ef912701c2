/*
 * Lists the brands of one brand item in a single column, paging through the server by page index.
 * The request key is the string stored under extra_data in the fragment arguments, which
 * BigBrandItemFragment passes to this tab. When that key is missing, or the fragment is no longer
 * added, the loader requests nothing and returns null. A successful response's data list is
 * returned as the page, and the load-more footer uses the home loading tip.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.BigBrandFactory;
import com.galvalio.o2o.business.brand.adapter.BigBrandItemBrandAdapter;
import com.galvalio.o2o.business.brand.model.BigBrandItemBrandResultModel;
import com.galvalio.o2o.business.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class BigBrandItemBrandFragment extends AsyncLoadListFragment<BigBrandItemBrandModel> {
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_item_brand_fragment;
    }

        @Override
    protected DataLoader<BigBrandItemBrandModel> createDataLoader() {
        return new DataLoader<BigBrandItemBrandModel>() {
            @Override
            protected List<BigBrandItemBrandModel> loadItems(int pageSize, int index) {
                if (!BigBrandItemBrandFragment.this.isAdded()) {
                    return null;
                }
                if (null == getArguments() || !getArguments().containsKey("extra_data")) {
                    return null;
                }

                // Unlike the home list, this sends the page index itself rather than an offset,
                // together with the page size and the extra_data string.
                BigBrandItemBrandResultModel model = BigBrandFactory.getBigBrandItemBrands(index, pageSize, getArguments().getString("extra_data"));
                if (model != null
                        && ResponseUtils.isSuccess(model.getStatus())) {
                    if (model.getData() != null ) {
                        // The list is returned as received, with no item types or title flags set.
                        return model.getData();
                    }
                }
                return null;
            }
        };
    }


    @Override
    protected void removeLoadMoreFooter() {
        super.removeLoadMoreFooter();
        // After the base removal, also detaches mFooterView from the list view itself.
        getListView().removeFooterView(this.mFooterView);
    }

    @Override
    protected void showLoadingMore(View mLoadMoreFooter) {
        TipsHelper.setTips(mLoadMoreFooter, TipsType.HOME_LOADING_MORE);
    }

    @Override
    protected BaseListAdapter<BigBrandItemBrandModel> createAdapter() {
        return new BigBrandItemBrandAdapter();
    }

    @Override
    protected int getSpanCount() {
        // A span count of 1 lays the brands out one per row.
        return 1;
    }
}
