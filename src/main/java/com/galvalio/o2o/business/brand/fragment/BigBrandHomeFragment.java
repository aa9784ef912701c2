/*
 * Shows the brand home page as one paged list. The first page starts with a category block and a
 * popular-brands block, followed by newest-brand rows. The loader receives a page size and a page
 * index and fetches that page from the server. It then rebuilds or extends the shared brands list
 * and returns the rows from that page's start position onward. Loading, empty and network-error
 * states are drawn with tip helpers, and their retry buttons call requestLoad again. The adapter
 * picks each row's layout from the item type set here.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.BigBrandFactory;
import com.galvalio.o2o.business.brand.adapter.BigBrandHomeAdapter;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

public class BigBrandHomeFragment extends AsyncLoadListFragment<BigBrandNewestItemModel> {
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_home;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Puts the loading tip over the content view when loading starts.
        TipsHelper.setTips(mContentView);
    }

    @Override
    protected void removeLoadMoreFooter() {
        super.removeLoadMoreFooter();
        // After the base removal, also detaches mFooterView from the list view itself.
        getListView().removeFooterView(this.mFooterView);
    }

    @Override
    protected void showNetworkError() {
        // Network errors show the same empty-tips view as an empty result, and retrying reloads
        // through requestLoad.
        EmptyTipsHelper.showEmptyTips(getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showEmptyState() {
        EmptyTipsHelper.showEmptyTips(getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadingMore(View mLoadMoreFooter) {
        // The load-more footer shows the home loading-more tip.
        TipsHelper.setTips(mLoadMoreFooter, TipsType.HOME_LOADING_MORE);
    }

    /**
     * Holds every row loaded so far across pages, including the two block rows of the first page;
     * loadItems slices each returned page out of it.
     */
    private List<BigBrandNewestItemModel> brands = new ArrayList<>();

    @Override
    protected DataLoader<BigBrandNewestItemModel> createDataLoader() {
        return new DataLoader<BigBrandNewestItemModel>() {
            @Override
            protected List<BigBrandNewestItemModel> loadItems(int pageSize, int index) {
                // No request is made once the fragment is no longer added, and null is returned.
                if (!BigBrandHomeFragment.this.isAdded()) {
                    return null;
                }

                // The server is asked by offset rather than by page: index 2 with page size 20
                // requests 20 items starting at offset 40.
                BigBrandResultModel brandResultModel = BigBrandFactory
                        .getBigBrands(pageSize * index, pageSize);

                if (brandResultModel != null
                        && ResponseUtils.isSuccess(brandResultModel.getStatus())) {
                    if (brandResultModel.getData() != null) {
                        // The first page (index 0 or lower) clears and rebuilds the list; any
                        // later page only appends newest rows.
                        if (index <= 0) {
                            brands.clear();

                            if (!CollectionUtils.isEmpty(brandResultModel.getData()
                                    .getHotBigBrands())) {
                                BigBrandNewestItemModel hotLiking = new BigBrandNewestItemModel();
                                hotLiking.setHotBigBrandsList(brandResultModel.getData()
                                        .getHotBigBrands());
                                hotLiking.setItemType(BigBrandHomeAdapter.ListType.TYPE_POPULARYTY
                                        .getType());
                                // Inserted at position 0 before the category row is, so the
                                // category row that is also inserted at 0 ends up first, giving
                                // [category, popular, newest...].
                                brands.add(0, hotLiking);
                            }

                            if (!CollectionUtils.isEmpty(brandResultModel.getData()
                                    .getCategorys())) {
                                BigBrandNewestItemModel heder = new BigBrandNewestItemModel();
                                heder.setCategorysList(brandResultModel.getData().getCategorys());
                                heder.setItemType(BigBrandHomeAdapter.ListType.TYPE_GATEGORY
                                        .getType());
                                // Goes to the front, pushing the popular row to position 1; if the
                                // popular block was empty, the category row is simply first.
                                brands.add(0, heder);
                            }

                            if (!CollectionUtils.isEmpty(brandResultModel.getData().getNewBigBrands())) {
                                if (brandResultModel.getData().getNewBigBrands().get(0) != null) {
                                    // Only the first newest item of the first page is flagged to
                                    // show the newest section title.
                                    brandResultModel.getData().getNewBigBrands().get(0).setShowNewestTitle(true);
                                }

                                for (BigBrandNewestItemModel h : brandResultModel.getData()
                                        .getNewBigBrands()) {
                                    // Every newest row gets the newest-list type so the adapter
                                    // chooses that layout.
                                    h.setItemType(BigBrandHomeAdapter.ListType.TYPE_NEWEST_LIST
                                            .getType());
                                }
                                brands.addAll(brandResultModel.getData().getNewBigBrands());
                            }

                        } else {
                            // Later pages skip both block rows and the title flag; their newest
                            // rows are typed and appended after the rows already held.
                            if (!CollectionUtils.isEmpty(brandResultModel.getData().getNewBigBrands())) {
                                for (BigBrandNewestItemModel h : brandResultModel.getData()
                                        .getNewBigBrands()) {
                                    h.setItemType(BigBrandHomeAdapter.ListType.TYPE_NEWEST_LIST
                                            .getType());
                                }
                                brands.addAll(brandResultModel.getData().getNewBigBrands());
                            }
                        }

                        // The list keeps its first pageSize * index rows and adds what is
                        // returned: the rows from there on.
                        return new ArrayList<>(brands.subList(pageSize * index, brands.size()));
                    }
                }
                // A null response, a failed status or null data all end here with null.
                return null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int pageSize, int index, List<BigBrandNewestItemModel> items) {
        super.onDataLoaded(pageSize, index, items);
    }

    @Override
    protected BaseListAdapter<BigBrandNewestItemModel> createAdapter() {
        // This adapter lays out rows by the item types assigned in loadItems.
        return new BigBrandHomeAdapter();
    }
}
