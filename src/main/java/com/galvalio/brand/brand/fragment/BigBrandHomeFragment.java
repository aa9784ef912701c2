/*
 * Loads the big-brand home list page by page through the base async list fragment and shows it
 * with BigBrandHomeAdapter. For the first page, fetchPage rebuilds the shared newestItems list:
 * one header row for categories, then one for hot brands, then the newest-brand rows. Later pages
 * only append newest-brand rows to that same list. Each call returns a copy of the list from index
 * page * pageSize onward. Empty results and network errors both show the home-empty view, whose
 * retry calls requestLoad, and onStartLoading removes that view again.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BigBrandHomeAdapter;
import com.galvalio.brand.brand.adapter.BigBrandHomeAdapter.ListType;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class BigBrandHomeFragment extends AsyncLoadListFragment<BigBrandNewestItemModel> {

    /**
     * Rows built across all fetched pages. It is cleared when page 0 or lower is fetched, so the
     * offset page * pageSize lines up with the rows of earlier pages.
     */
    private List<BigBrandNewestItemModel> newestItems = new ArrayList<BigBrandNewestItemModel>();
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_home;
    }
    
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
    }
    
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Removes the home-empty view added by showEmptyTips or showNetworkErrorTips, so it does
        // not stay over a new load.
        TipsViewHelper.removeTips(mContentView, TipsType.HOME_EMPTY);
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // Besides the base hiding, the footer is detached from the list itself.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showNetworkErrorTips() {
        // A network error shows the same home-empty view as an empty result. Its retry restarts
        // loading through requestLoad.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                BigBrandHomeFragment.this.requestLoad();
            }
        });
    }

    @Override
    protected void showEmptyTips() {
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                BigBrandHomeFragment.this.requestLoad();
            }
        });
    }
    
    /**
     * Shows the "loading more" tips in the given bottom view.
     */
    @Override
    protected void showLoadMoreTips(View bottomView) {
        TipsViewHelper.createTipsView(bottomView, TipsType.HOME_LOADING_MORE);
    }
    /**
     * create a {@link DataSource} to fetch data.
     *
     * @return the data source
     */
    @Override
    protected DataSource<BigBrandNewestItemModel> createDataSource() {
        return new DataSource<BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel>() {
            @Override
            protected List<BigBrandNewestItemModel> fetchPage(int pageSize, int page) {
                // Once the fragment is detached, it returns null without calling the API.
                if (!isAdded()) {
                    return null;
                }
                // The API takes a row offset and a count. For example, page 2 with pageSize 20
                // asks for 20 rows starting at row 40.
                BigBrandResultModel brandModel = BrandApi.fetchBigBrands(page * pageSize, pageSize);
                if (brandModel != null && ResponseUtils.isSuccess(brandModel.getStatus()) && brandModel.getData() != null) {
                    // The first page (page 0 or lower) rebuilds the header rows as well as the
                    // list.
                    if (page <= 0) {
                        newestItems.clear();
                        if(!CollectionUtils.isEmpty(brandModel.getData().getHotBigBrands())){//显示热门品牌数据
                            BigBrandNewestItemModel model = new BigBrandNewestItemModel();
                            model.setHotBigBrandsList(brandModel.getData().getHotBigBrands());
                            model.setItemType(ListType.TYPE_POPULARYTY.getType());
                            // Inserted at index 0. The category row below is also inserted at 0,
                            // so the final order is category row, hot-brand row, then newest rows.
                            newestItems.add(0,model);
                        }
                        if(!CollectionUtils.isEmpty(brandModel.getData().getCategorys())){//显示品类
                            BigBrandNewestItemModel model =new BigBrandNewestItemModel();
                            model.setCategorysList(brandModel.getData().getCategorys());
                            model.setItemType(ListType.TYPE_GATEGORY.getType());
                            newestItems.add(0,model);
                        }
                        if (!CollectionUtils.isEmpty(brandModel.getData().getNewBigBrands())) {
                            if(brandModel.getData().getNewBigBrands().get(0)!=null){
                                // Flags only the first newest-brand row, so the adapter can show
                                // the newest title once. A null first element is skipped.
                                brandModel.getData().getNewBigBrands().get(0).setShowNewestTitle(true);
                            }
                            for(BigBrandNewestItemModel model : brandModel.getData().getNewBigBrands()){
                                // Every newest-brand row is tagged with the newest-list item type,
                                // which the adapter uses to choose its row layout.
                                model.setItemType(ListType.TYPE_NEWEST_LIST.getType());
                            }
                            newestItems.addAll(brandModel.getData().getNewBigBrands());
                        }
                    } else { // more list
                        // Later pages carry no header rows; they only add more newest-brand rows.
                        if (!CollectionUtils.isEmpty(brandModel.getData().getNewBigBrands())) {
                            for(BigBrandNewestItemModel model : brandModel.getData().getNewBigBrands()){
                                model.setItemType(ListType.TYPE_NEWEST_LIST.getType());
                            }
                            newestItems.addAll(brandModel.getData().getNewBigBrands());
                        }
                    }
                    // The list keeps its first page * pageSize rows and adds what is
                    // returned: the rows from there on.
                    return new ArrayList<BigBrandNewestItemModel>(newestItems.subList(page * pageSize, newestItems.size()));
                }
                // Returns null for a null response, a non-success status or missing data.
                return null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int origin, int requestCount, List<BigBrandNewestItemModel> dataList) {
        super.onDataLoaded(origin, requestCount, dataList);
    }
    /**
     * create a list adapter.
     *
     * @return the adapter
     */
    @Override
    protected BaseListAdapter2<BigBrandNewestItemModel> createAdapter() {
        return new BigBrandHomeAdapter();
    }
}
