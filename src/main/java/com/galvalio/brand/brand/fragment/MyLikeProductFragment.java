/*
 * Shows the user's liked products as a paged list on AsyncLoadListFragment: createDataSource
 * supplies each page, createAdapter supplies the row adapter, and onInflated adds an empty-state
 * view and a list footer whose links open flash-buy screens. refreshData restarts loading, and the
 * Refreshable method refreshData2 also leads there. clearAdapter undoes the listener and adapter
 * wiring that createAdapter and the list set up.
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
import com.galvalio.brand.brand.adapter.MyLikeProductAdapter;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeProductModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.MyLikeBottomView;
import com.galvalio.brand.brand.view.MyLikeEmptyView;
import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 我的喜欢-商品
 */
public class MyLikeProductFragment extends AsyncLoadListFragment<MyLikeProductModel.MyLikeProductItemModel> implements Refreshable {
    @Override
    protected int getLayoutResId() {
        return R.layout.my_like_product_fragment;
    }

    @Override
    protected DataSource<MyLikeProductModel.MyLikeProductItemModel> createDataSource() {
        DataSource<MyLikeProductModel.MyLikeProductItemModel> dataSource = new DataSource<MyLikeProductModel.MyLikeProductItemModel>() {
            @Override
            protected List<MyLikeProductModel.MyLikeProductItemModel> fetchPage(int page, int rows) {
                // Once the fragment is detached, no API call is made and the page comes back as
                // null.
                if (MyLikeProductFragment.this.isAdded()) {
                    // The first argument is page times rows and the second is the page number
                    // itself; for page 2 with 10 rows it sends 20 and 2.
                    MyLikeProductModel entity = BrandApi.fetchMyLikedProducts(page * rows, page);

                    // Items are returned only for a non-null response with a success status and
                    // non-null data; every other outcome falls through to the null below.
                    if (entity != null && ResponseUtils.isSuccess(entity.getStatus()) && null != entity.getData()) {
                        return entity.getData();
                    }
                }

                return null;
            }
        };
        return dataSource;
    }

    @Override
    protected BaseListAdapter2<MyLikeProductModel.MyLikeProductItemModel> createAdapter() {
        // The delete listener registered here is set back to null in clearAdapter.
        MyLikeProductAdapter adapter = new MyLikeProductAdapter();
        adapter.setDeleteListener(new MyLikeDeleteDialogFragment.DeleteCallback() {
            @Override
            public void onDeleteSucceeded(String userId, String id) {
            }

            @Override
            public void onDeleteFailed(String error) {
            }
        });

        return adapter;
    }

    @Override
    protected void clearAdapter() {
        // Both checks skip cleanup when the list view or adapter does not exist; the cast relies
        // on mAdapter being the MyLikeProductAdapter built in createAdapter.
        if (mRefreshView.getRefreshableView() != null && mAdapter != null) {
            ((MyLikeProductAdapter) mAdapter).setDeleteListener(null);
            ((ListView) mRefreshView.getRefreshableView()).setAdapter(null);
        }
    }

    @Override
    public void refreshData2() {
        // Refreshable entry point that runs the same reload as refreshData.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Preparation runs before loading starts on every refresh, whichever of the two refresh
        // methods was called.
        onPrepareLoading();
        onStartLoading();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The base inflation runs first because the lines below configure the list inside
        // mRefreshView.
        super.onInflated(view, savedInstanceState);

        //设置空布局和列表底部布局
        MyLikeEmptyView emptyView = MyLikeEmptyView.inflate(view.getContext());
        // The ListView shows this view only while its adapter has no rows; its link opens the
        // flash-buy page for the current city and passes null as the id.
        emptyView.setTips(ResourceUtils.getString(R.string.my_like_no_product));
        emptyView.setSkipTips(ResourceUtils.getString(R.string.my_like_product_tip));
        emptyView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashBuyService.getInstance().getApi().startWithId(v.getContext(), null, PlazaManager.getInstance().getCurrentCityId());
                // Uses the same event name as the footer's first link, so both links are counted
                // together.
                BrandStatHelper.trackEvent("BRAND_LIKE_PRODUC_PROMOGOODS");
            }
        });
        ((ListView) mRefreshView.getRefreshableView()).setEmptyView(emptyView);

        // The footer sits below the last row of a non-empty list and, unlike the store list's
        // footer, uses a second link as well.
        MyLikeBottomView bottomView = MyLikeBottomView.inflate(view.getContext());
        bottomView.setTips(ResourceUtils.getString(R.string.my_like_bottom_product));
        bottomView.setSkipTips(ResourceUtils.getString(R.string.my_like_product_tip));
        // Made visible because this footer sets up its second link further down.
        bottomView.setSecondSkipVisibility(View.VISIBLE);
        bottomView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashBuyService.getInstance().getApi().startWithId(v.getContext(), null, PlazaManager.getInstance().getCurrentCityId());
                BrandStatHelper.trackEvent("BRAND_LIKE_PRODUC_PROMOGOODS");
            }
        });
        bottomView.setSecondSkipTips(ResourceUtils.getString(R.string.my_like_product_second_tip));
        bottomView.setSecondSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second link opens the food flash-buy screen with FoodConfig.STATE_ON and
                // records its own statistic instead of the shared event.
                FoodFlashBuyActivity.start(v.getContext(), FoodConfig.STATE_ON);
                BrandStatHelper.trackBrandLikeProductPromo();
            }
        });
        ((ListView) mRefreshView.getRefreshableView()).addFooterView(bottomView);
    }
}
