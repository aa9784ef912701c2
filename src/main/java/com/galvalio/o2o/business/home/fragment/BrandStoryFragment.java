/*
 * Shows a paged list of brand stories: the data source fetches each page and marks every story
 * with its index in that page, and BrandStoryAdapter renders the rows. A category id from the
 * arguments is tracked as an exposure once the view is inflated, and the bottom view shows a
 * no-more tip when the network is up.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseDataAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.BrandStoryAdapter;
import com.galvalio.o2o.business.home.model.BrandStoryModel;
import com.galvalio.o2o.business.home.model.BrandStoryResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandStoryFragment extends AsyncLoadListFragment<BrandStoryModel> {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The tracked category id is null when the fragment has no arguments.
        String categoryId = getArguments() != null ? getArguments().getString("") : null;
        HomeTrackUtils.trackBrandStoryListExposure(categoryId);
    }

    @Override
    protected DataSource<BrandStoryModel> createDataSource() {
        // Fetches a page of stories from the API; a null response, null data or a status that
        // ResponseUtils does not treat as success all give an empty list, the same as a page with
        // no stories.
        return new DataSource<BrandStoryModel>(){

            @Override
            protected List<BrandStoryModel> fetchPage(int page, int pageSize) {
                BrandStoryResponseModel responseModel = ApiRequestHelper.fetchBrandStory(pageSize*page, page);
                List<BrandStoryModel> storyModelList = new ArrayList<>();
                if(responseModel == null || responseModel.getData() == null
                        || !ResponseUtils.isSuccess(responseModel.getStatus())) {
                    return storyModelList;
                }

                List<BrandStoryModel> responseModelList = responseModel.getData().getList();

                if(CollectionUtils.isEmpty(responseModelList)) {
                    return new ArrayList<>();
                }

                // Position is the index within the fetched page and starts at 0 again on each
                // page, e.g. the second story of any page gets position 1.
                for(int i = 0; i < responseModelList.size(); i++) {
                    BrandStoryModel brandStoryModel = responseModelList.get(i);
                    brandStoryModel.setPosition(i);
                    storyModelList.add(brandStoryModel);
                }

                return storyModelList;
            }
        };
    }

    @Override
    protected BaseDataAdapter<BrandStoryModel> createAdapter() {
        return new BrandStoryAdapter();
    }

    @Override
    protected @LayoutRes int getLayoutResId() {
        return R.layout.layout_brand_story_fragment;
    }

    /**
     * Clears the loading-more tip on a white background, then shows the no-more tip when the
     * network is available and calls loadMore when it is not.
     */
    @Override
    protected void hideBottomView() {
        mBottomView.setBackgroundColor(Color.WHITE);
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        if (NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.showTips(mBottomView, TipsType.COMMODITY_NO_MORE);
        }
        else {
            loadMore();
        }
    }

}
