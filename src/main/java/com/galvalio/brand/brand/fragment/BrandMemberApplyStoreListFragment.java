/*
 * Shows a paged list of stores for a brand's member-card application, filtered by the brand id and
 * city id that onCreate reads from the fragment arguments. The base list fragment drives loading
 * through the data source from createDataSource and shows rows through the adapter from
 * createAdapter. onCreate has to run before any fetch, because fetchPage reads both ids.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandMemberApplyStoreListAdapter;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel;
import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel.BrandMemberApplyStoreModel.BrandMemberApplyStoreListItemModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 
 * Description 申请开卡列表
 * 
 */
public class BrandMemberApplyStoreListFragment extends AsyncLoadListFragment<BrandMemberApplyStoreListItemModel> {

    private String brandId;
    private String cityId;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string rather than null. Without any arguments at all,
            // both ids stay null.
            brandId = bundle.getString("brandId", "");
            cityId = bundle.getString("cityId", "");
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_member_apply_store_list;
    }

    @Override
    protected DataSource<BrandMemberApplyStoreListItemModel> createDataSource() {
        return new DataSource<BrandMemberApplyStoreListItemModel>() {           
            @Override
            protected List<BrandMemberApplyStoreListItemModel> fetchPage(int pageSize, int page) {
                // The page number and page size go to the API unchanged. The coupon and
                // recommendation lists instead turn them into an offset.
                BrandMemberApplyStoreListResultModel model = BrandApi.fetchBrandMemberApplyStores(brandId, cityId, pageSize, page);
                // A null response, a non-success status or a missing data body all return null
                // instead of a list.
                if(model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    return model.getData().getDatas();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<BrandMemberApplyStoreListItemModel> createAdapter() {
        return new BrandMemberApplyStoreListAdapter();
    }
    
    @Override
    protected void showEmptyTips() {
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.no_happy_buy_store), R.drawable.empty_icon_like, new GalvalioEmptyView.OnRetryListener() {
            
            @Override
            public void onRetry() {
                // Retrying from the empty view restarts the load through the base class.
                requestLoad();
            }
        });
    }
    
    @Override
    protected int getPageSize() {
        // Each request asks for at most 20 stores.
        return 20;
    }
}
