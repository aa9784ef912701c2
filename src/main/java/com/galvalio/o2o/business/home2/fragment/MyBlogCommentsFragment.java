/*
 * Shows MyBlogCommentsItemModel entries from MyBlogCommentsList in a linear list that grows only
 * by load-more, with pull-to-refresh turned off. replyToComment posts a reply to a given entry
 * through SocialRequests and shows a toast with the outcome. Inflating the view and destroying the
 * fragment are reported to HomeStatTracker.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MyBlogCommentsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.feed.MyBlogCommentsList;
import com.galvalio.o2o.business.home2.model.Home2ReleaseReplyResponseModel;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class MyBlogCommentsFragment extends RefreshRecyclerViewFragment<MyBlogCommentsItemModel, MyBlogCommentsListModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        HomeStatTracker.trackFeedGotCommentsSwitch();
    }

    @Override
    protected BaseListPresenter<MyBlogCommentsItemModel, MyBlogCommentsListModel> createDataSource() {
        return new MyBlogCommentsList();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Refresh is off, so the list starts from its first page and grows only through load-more.
     */
    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * createAdapter delegates here, so overriding this method swaps the adapter.
     */
    protected MyBlogCommentsAdapter createCommentAdapter() {
        return new MyBlogCommentsAdapter(null);
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.home2_has_not_comments;
    }

    @Override
    protected int getNoMoreTextResId() {
        return R.string.home2_blog_no_more_pl;
    }

    @Override
    public void onDataLoaded(List<MyBlogCommentsItemModel> list) {
        super.onDataLoaded(list);
    }

    @Override
    public void onDestroy() {
        // This event is sent in onDestroy, once per fragment instance, rather than on each view
        // teardown.
        super.onDestroy();

        HomeStatTracker.clickFeedGotCommentsReturn();
    }

    /**
     * The reply carries the model's comment id, reply id and blog id, plus the platform user id of
     * the logged-in account. The model must not be null.
     */
    public void replyToComment(MyBlogCommentsItemModel model, String message){
        SocialRequests.publishReply(model.getCommentId(), message, model.getReplyId(), WandaAccountManager.getInstance().getPlatformUserId(), model.getBlogId(), new DataCallback<Home2ReleaseReplyResponseModel>() {
            @Override
            public void onDataCallback(Home2ReleaseReplyResponseModel data) {
                handleResult(data);
            }
            public void handleResult(Home2ReleaseReplyResponseModel data) {
                // Success shows a fixed toast. A failure shows the server message only when one is
                // present, and a null response shows nothing.
                if(data != null && ResponseUtils.isSuccess(data.getStatus())){
                    ToastUtils2.show(R.string.home2_release_success);
                }else if (null != data && !TextUtils.isEmpty(data.getMessage())) {
                    ToastUtils2.show(data.getMessage());
                }
            }
        });
    }
}
