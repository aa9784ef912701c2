/*
 * Shows a brand's stories as a paged list that loads in the background. Each page is fetched
 * through BrandApi.fetchBrandStory for the brand id stored in the fragment arguments. Each kind of
 * failure shows its own toast, and the page then returns null. Pages are numbered from 1, set in
 * getStartPage.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandDetailsNewsAdapter;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.brand.brand.model.BrandStoryResultModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

public class BrandDetailsNewsFragment extends AsyncLoadListFragment<BrandStoryListItemModel> {

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
    }

    /**
     * The id is read from the arguments again on every call instead of being stored in a field.
     * Missing arguments or a missing key give null.
     */
    private String getBrandId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("intent_extra_brand_id", null);
        }
        return null;
    }

    @Override
    protected DataSource<BrandStoryListItemModel> createDataSource() {
        return new DataSource<BrandStoryListItemModel>() {

            @Override
            protected List<BrandStoryListItemModel> fetchPage(int pageSize, int pageIndex) {
                List<BrandStoryListItemModel> resultData = null;
                // Unlike the goods and stores fragments, the page number and page size go straight
                // to the API call, with no conversion to an offset.
                BrandStoryResultModel storyModel = BrandApi.fetchBrandStory(getBrandId(), pageIndex, pageSize);
                if (storyModel == null) {
                    // A null model is treated as a network error. A non-success status shows the
                    // server's own message, and a successful response with no data shows a
                    // different network-failure string.
                    ToastUtils2.show(ResourceUtils.getString(R.string.net_error));
                } else if (!ResponseUtils.isSuccess(storyModel.getStatus())) {
                    ToastUtils2.show(storyModel.getMessage());
                } else {
                    BrandStoryResultModel.BrandStoryDataModel dataModel = storyModel.getData();
                    if (dataModel == null) {
                        ToastUtils2.show(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else {
                        List<BrandStoryListItemModel> dataList = dataModel.getDatas();
                        // An empty list is not an error here: no toast is shown, and null is
                        // returned just as on failure.
                        if (!CollectionUtils.isEmpty(dataList)) {
                            resultData = dataList;
                        }
                    }
                }
                return resultData;
            }
        };
    }

    @Override
    protected BaseListAdapter2<BrandStoryListItemModel> createAdapter() {
        return new BrandDetailsNewsAdapter();
    }

    @Override
    public boolean isChildScrollable() {
        ListView listView = getListView();
        return null != listView ? DragLayoutHelper.canScroll(listView) : false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_news_fragment;
    }

    @Override
    protected int getStartPage() {
        // Overrides the base class start page with 1, so story pages are counted from 1 rather
        // than the base default.
        return 1;
    }

}
