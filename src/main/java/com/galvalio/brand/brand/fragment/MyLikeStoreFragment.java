/*
 * Shows the user's liked stores as a paged list on AsyncLoadListFragment, with the same structure
 * as MyLikeProductFragment: createDataSource loads pages, createAdapter builds a
 * MyLikeStoreAdapter, and onInflated adds an empty-state view and a footer. Both views have one
 * link that opens the brand store list and logs the same event. refreshData reloads the list, and
 * clearAdapter removes what createAdapter registered.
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
import com.galvalio.brand.brand.activity.BrandStoresActivity;
import com.galvalio.brand.brand.adapter.MyLikeStoreAdapter;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.MyLikeBottomView;
import com.galvalio.brand.brand.view.MyLikeEmptyView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MyLikeStoreFragment extends AsyncLoadListFragment<MyLikeStoreModel.MyLikeStoreItemModel> implements Refreshable {
    @Override
    protected int getLayoutResId() {
        return R.layout.my_like_store_fragment;
    }

    @Override
    protected DataSource<MyLikeStoreModel.MyLikeStoreItemModel> createDataSource() {
        DataSource<MyLikeStoreModel.MyLikeStoreItemModel> dataSource = new DataSource<MyLikeStoreModel.MyLikeStoreItemModel>() {
            @Override
            protected List<MyLikeStoreModel.MyLikeStoreItemModel> fetchPage(int page, int rows) {
                // When the fragment is no longer added, the request is skipped and null is
                // returned.
                if (MyLikeStoreFragment.this.isAdded()) {
                    // Sends page times rows, then the page number; for page 3 with 20 rows that is
                    // 60 and 3.
                    MyLikeStoreModel entity = BrandApi.fetchMyLikedStores(page * rows, page);

                    // Only a successful, non-null response whose data is non-null produces items.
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
    protected BaseListAdapter2<MyLikeStoreModel.MyLikeStoreItemModel> createAdapter() {
        // The listener set here is cleared again in clearAdapter.
        MyLikeStoreAdapter adapter = new MyLikeStoreAdapter();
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
        // Cleanup runs only when both the list view and adapter exist; the cast assumes mAdapter
        // is the adapter from createAdapter.
        if (mRefreshView.getRefreshableView() != null && mAdapter != null) {
            ((MyLikeStoreAdapter) mAdapter).setDeleteListener(null);
            ((ListView) mRefreshView.getRefreshableView()).setAdapter(null);
        }
    }

    @Override
    public void refreshData2() {
        // Refreshable callers get the same reload as refreshData.
        refreshData();
    }

    @Override
    public void refreshData() {
        // The prepare step always comes before the start step.
        onPrepareLoading();
        onStartLoading();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Called first so that the list inside mRefreshView can be configured below.
        super.onInflated(view, savedInstanceState);

        //设置空布局和列表底部布局
        MyLikeEmptyView emptyView = MyLikeEmptyView.inflate(view.getContext());
        // Text and link for the empty list, which the ListView shows while its adapter has no
        // rows.
        emptyView.setTips(ResourceUtils.getString(R.string.my_like_no_store));
        emptyView.setSkipTips(ResourceUtils.getString(R.string.my_like_store_tip));
        emptyView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandStoresActivity.start(v.getContext());
                BrandStatHelper.trackEvent("BRAND_LIKE_STOREBRAND");
            }
        });
        ((ListView) mRefreshView.getRefreshableView()).setEmptyView(emptyView);

        // This footer does not make its second link visible, unlike the product list's footer.
        MyLikeBottomView bottomView = MyLikeBottomView.inflate(view.getContext());
        bottomView.setTips(ResourceUtils.getString(R.string.my_like_bottom_store));
        bottomView.setSkipTips(ResourceUtils.getString(R.string.my_like_store_tip));
        // Same target and event as the empty view's link, so both entry points are counted under
        // one name.
        bottomView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandStoresActivity.start(v.getContext());
                BrandStatHelper.trackEvent("BRAND_LIKE_STOREBRAND");
            }
        });
        ((ListView) mRefreshView.getRefreshableView()).addFooterView(bottomView);
    }
}
