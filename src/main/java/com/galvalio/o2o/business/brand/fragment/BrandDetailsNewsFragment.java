/*
 * Shows a brand's news stories as a paged list. The base list fragment drives paging through the
 * loader created here, which asks the brand story API for each page, counting pages from 1, and
 * passes the items to a news adapter. Every failure shows a toast and yields null, and so does an
 * empty page.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.BrandNewsAdapter;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.o2o.business.brand.model.BrandStoryResultModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.List;

public class BrandDetailsNewsFragment extends AsyncLoadListFragment<BrandStoryListItemModel> {
    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_news_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    /**
     * Reads the brand id from the arguments on each call; without arguments it is null and is
     * passed to the API as is.
     */
    private String getBrandId() {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString("intent_extra_brand_id", null) : null;
    }

    @Override
    protected DataLoader<BrandStoryListItemModel> createDataLoader() {
        return new DataLoader<BrandStoryListItemModel>() {

            @Override
            protected List<BrandStoryListItemModel> loadData(int page, int pageCount) {
                List<BrandStoryListItemModel> brandStoryListItemModels = null;

                // The API call returns its result directly, so loadData waits for it; it takes the
                // page size before the page number.
                BrandStoryResultModel resultModel = ApiClient.getBrandStoryList(getBrandId(), pageCount, page);

                // A null result shows a network error, a failed status shows the server's message,
                // and missing data shows a generic network failure.
                if (resultModel == null) {
                    ToastUtils2.show(ResourceUtils.getString(R.string.net_error));
                } else if (!ResponseUtils.isSuccess(resultModel.getStatus())) {
                    ToastUtils2.show(resultModel.getMessage());
                } else {
                    BrandStoryResultModel.BrandStoryDataModel dataModel = resultModel.getData();
                    if (dataModel == null) {
                        ToastUtils2.show(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else {
                        List<BrandStoryListItemModel> tempList = dataModel.getDatas();

                        // An empty page also returns null, so callers see an empty page and a
                        // failure the same way.
                        if (!CollectionUtils.isEmpty(tempList)) {
                            brandStoryListItemModels = tempList;
                        }
                    }
                }

                return brandStoryListItemModels;
            }
        };
    }

    @Override
    protected BaseListAdapter<BrandStoryListItemModel> createAdapter() {
        return new BrandNewsAdapter();
    }

    @Override
    public boolean isListAtTop() {
        // Returns false until the list view exists.
        return  getListView() != null ? DragLayoutUtils.isListViewAtTop(getListView()) : false;
    }

    @Override
    protected int getFirstPageIndex() {
        return 1;
    }
}
