/*
 * Shows the user's liked topics as a paged list built on AsyncLoadListFragment, whose base class
 * decides when the overridden hooks run. The data source fetches each page from BrandApi and the
 * adapter renders the items. onInflated attaches an empty view and a footer whose skip links open
 * the topic list through the two click listeners. refreshData2 reloads the list by rerunning the
 * base prepare and start loading steps.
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
import com.galvalio.brand.brand.adapter.MyLikeSubjectAdapter;
import com.galvalio.brand.brand.callback.Refreshable;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeSubjectModel;
import com.galvalio.brand.brand.view.MyLikeBottomView;
import com.galvalio.brand.brand.view.MyLikeEmptyView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MyLikeSubjectFragment extends AsyncLoadListFragment<MyLikeSubjectModel.MyLikeSubjectItemModel> implements Refreshable {

    @Override
    protected int getLayoutResId() {
        return R.layout.my_like_subject_fragment;
    }

    @Override
    protected DataSource<MyLikeSubjectModel.MyLikeSubjectItemModel> createDataSource() {
        DataSource<MyLikeSubjectModel.MyLikeSubjectItemModel> datasource = new DataSource<MyLikeSubjectModel.MyLikeSubjectItemModel>() {
            @Override
            protected List<MyLikeSubjectModel.MyLikeSubjectItemModel> fetchPage(int pageNo, int pageSize) {
                // A detached fragment returns null without making a request.
                if (!isAdded()) {
                    return null;
                }
                // The first argument is pageNo * pageSize, so page 2 with size 20 sends 40, and
                // the second is the page number itself.
                MyLikeSubjectModel model = BrandApi.fetchMyLikedSubjects(pageNo * pageSize, pageNo);
                // No model, a non-success status or missing data all give null; an empty list is
                // returned as it is.
                return (model != null && ResponseUtils.isSuccess(model.getStatus()) &&
                        model.getData() != null) ? model.getData() : null;
            }
        };
        return datasource;
    }

    @Override
    protected BaseListAdapter2<MyLikeSubjectModel.MyLikeSubjectItemModel> createAdapter() {
        MyLikeSubjectAdapter adapter =  new MyLikeSubjectAdapter();
        adapter.setDeleteListener(new MyLikeDeleteDialogFragment.DeleteCallback() {

            @Override
            public void onDeleteFailed(String msg) {
            }

            @Override
            public void onDeleteSucceeded(String id, String msg) {
            }
        });
        return adapter;
    }

    @Override
    protected void clearAdapter() {
        // Does nothing until both the list view and the adapter exist; otherwise it empties the
        // adapter and detaches it from the ListView.
        if (mRefreshView.getRefreshableView() != null && mAdapter != null) {
            mAdapter.setData(null);
            ((ListView) mRefreshView.getRefreshableView()).setAdapter(null);
        }
    }

    @Override
    public void refreshData2() {
        // Reruns the base loading steps in the order prepare, then start.
        onPrepareLoading();
        onStartLoading();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // setEmptyView makes the ListView show this view while its adapter is empty; its skip link
        // uses MyLikeSubjectEmptyClickListener.
        MyLikeEmptyView emptyView = MyLikeEmptyView.inflate(contentView.getContext());
        emptyView.setTips(ResourceUtils.getString(R.string.my_like_no_topic));
        emptyView.setSkipTips(ResourceUtils.getString(R.string.my_like_subject_tip));
        emptyView.setSkipOnClickLisneter(new MyLikeSubjectEmptyClickListener(this));
        ((ListView) mRefreshView.getRefreshableView()).setEmptyView(emptyView);
        // Added as a footer, so it follows the last row; its skip link uses
        // MyLikeSubjectBottomClickListener and opens the same screen as the empty view.
        MyLikeBottomView bottomView = MyLikeBottomView.inflate(contentView.getContext());
        bottomView.setTips(ResourceUtils.getString(R.string.my_like_bottom_topic));
        bottomView.setSkipTips(ResourceUtils.getString(R.string.my_like_subject_tip));
        bottomView.setSkipOnClickLisneter(new MyLikeSubjectBottomClickListener(this));
        ((ListView) mRefreshView.getRefreshableView()).addFooterView(bottomView);
    }
}
