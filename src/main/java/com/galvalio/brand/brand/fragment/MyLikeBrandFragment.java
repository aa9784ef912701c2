/*
 * Lists the brands the user has liked, one page at a time. fetchPage asks BrandApi for the page at
 * offset pageNum times pageSize, for example offset 30 for page 3 of 10. An empty view and a
 * footer both link to the big-brand screen and send the same tracking event. refreshData2 lets the
 * parent tab host reload this list when the page resumes.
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
import com.galvalio.brand.brand.activity.BrandBigBrandActivity;
import com.galvalio.brand.brand.adapter.MyLikeBrandAdapter;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.MyLikeBottomView;
import com.galvalio.brand.brand.view.MyLikeEmptyView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 收藏品牌：fragment
 */
public class MyLikeBrandFragment extends AsyncLoadListFragment<MyLikeBrandModel.MyLikeBrandItemModel> implements Refreshable {

    @Override
    protected int getLayoutResId() {
        return R.layout.my_like_brand_fragment;
    }

    @Override
    protected DataSource<MyLikeBrandModel.MyLikeBrandItemModel> createDataSource() {
        return new DataSource<MyLikeBrandModel.MyLikeBrandItemModel>() {
            @Override
            protected List<MyLikeBrandModel.MyLikeBrandItemModel> fetchPage(int pageSize, int pageNum) {
                // A detached fragment returns null without making a request.
                if (!MyLikeBrandFragment.this.isAdded()) {
                    return null;
                }

                MyLikeBrandModel myLikedBrands = BrandApi.fetchMyLikedBrands(pageNum * pageSize, pageSize);
                // Null is returned for a missing response, a failed status or missing data.
                if (myLikedBrands != null && ResponseUtils.isSuccess(myLikedBrands.getStatus())
                        && myLikedBrands.getData() != null) {
                    return myLikedBrands.getData();
                }

                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<MyLikeBrandModel.MyLikeBrandItemModel> createAdapter() {
        MyLikeBrandAdapter myLikeBrandAdapter = new MyLikeBrandAdapter();
        myLikeBrandAdapter.setDeleteListener(new MyLikeDeleteDialogFragment.DeleteCallback() {

            @Override
            public void onDeleteSucceeded(String url, String id) {

            }

            @Override
            public void onDeleteFailed(String id) {

            }
        });
        return myLikeBrandAdapter;
    }

    @Override
    protected void clearAdapter() {
        if(mRefreshView.getRefreshableView() != null && mAdapter != null) {
            mAdapter.setData(null);
            getListView().setAdapter(null);
        }
    }

    @Override
    public void refreshData2() {
        onPrepareLoading();
        onStartLoading();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView,savedInstanceState);
        // empty view
        MyLikeEmptyView emptyView = MyLikeEmptyView.inflate(rootView.getContext());
        emptyView.setTips(ResourceUtils.getString(R.string.my_like_no_brand));
        emptyView.setSkipTips(ResourceUtils.getString(R.string.my_like_brand_tip));
        emptyView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandBigBrandActivity.launch(v.getContext());
                BrandStatHelper.trackEvent("BRAND_LIKE_BRANDRECOM");
            }
        });
        // The list shows this view while its adapter has no rows.
        getListView().setEmptyView(emptyView);

        // bottom view
        MyLikeBottomView bottomView = MyLikeBottomView.inflate(rootView.getContext());
        bottomView.setTips(ResourceUtils.getString(R.string.my_like_bottom_brand));
        bottomView.setSkipTips(ResourceUtils.getString(R.string.my_like_brand_tip));
        bottomView.setSkipOnClickLisneter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandBigBrandActivity.launch(v.getContext());
                BrandStatHelper.trackEvent("BRAND_LIKE_BRANDRECOM");
            }
        });
        // The footer also offers the link into the big-brand screen below the liked brands.
        getListView().addFooterView(bottomView);
    }
}
