/*
 * Paged list of stories for one brand. onInflated reads the brand id from the "brandId" argument.
 * The data loader requests pages of stories for that id. Tapping a row opens the story detail page
 * in an H5 activity. Each row is expected to carry its BrandStoryListItemModel as the view tag,
 * which is how the click listener finds the story to open. Paging starts at page 1.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.BrandStoryAdapter;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.o2o.business.brand.model.BrandStoryResultModel;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @功能描述 : 品牌故事列表界面
 */
public class BrandStoryListFragment extends AsyncLoadListFragment<BrandStoryListItemModel> {
    
    private String brandId;
    private BrandStoryAdapter adapter;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle arguments = getArguments();
        // Without an arguments bundle brandId stays null, and every page request is then made with
        // a null brand id.
        if (arguments != null) {
            brandId = arguments.getString("brandId");
        }
    }

    @Override
    protected int getLayoutResId() { 
        return R.layout.brand_list_fragment;
    }

    @Override
    protected DataLoader<BrandStoryListItemModel> createDataLoader() {
        return new DataLoader<BrandStoryListItemModel>() {

            @Override
            protected List<BrandStoryListItemModel> loadData(int pageSize, int pageNo) {
                // pageNo is passed straight through as a page number, starting from 1 per
                // getStartPage; the my-like lists instead turn it into an item offset.
                BrandStoryResultModel model = ApiClient.getBrandStories(brandId, pageNo, pageSize);
                // There are three outcomes. A success status with a body returns its list, or a
                // fresh empty list when that list is null or empty. A success status without a
                // body, a null model or a failure status each show the network-failure toast and
                // return null. Callers therefore get an empty list for a brand with no stories and
                // null for a failed load.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    if (model.getData() == null) {
                        ToastUtils2.show(ResourceUtils.getString(R.string.errcode_network_fail));
                    } else {
                        return CollectionUtils.isEmpty(model.getData().getDatas()) ? new ArrayList<BrandStoryListItemModel>() : model.getData().getDatas();
                    }
                } else {
                    ToastUtils2.show(ResourceUtils.getString(R.string.errcode_network_fail));
                }
                return null;
            }

        };
    }

    @Override
    protected BaseListAdapter<BrandStoryListItemModel> createAdapter() {
        // Kept in a field as well as returned, and the click listener is attached before the base
        // class receives the adapter.
        adapter = new BrandStoryAdapter();
        adapter.setItemClickListener(itemClickListener);
        return adapter;
    }
    
    // 点击进入品牌故事详情
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The instanceof test also rejects a null tag, so taps on views without a story model
            // tag do nothing.
            if (v.getTag() instanceof BrandStoryListItemModel) {
                BrandStoryListItemModel model = (BrandStoryListItemModel) v.getTag();
                // The detail URL is built from both the story id and that story's own brand id,
                // not from this fragment's brandId argument.
                H5Activity.start(v, H5Pages.BRAND_STORY.getUrl(model.getId(), model.getBrandId()));
            }
        }
        
    };
    
    @Override
    protected int getStartPage() {
        return 1;
    }

}
