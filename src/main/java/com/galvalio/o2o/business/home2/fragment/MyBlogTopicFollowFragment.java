/*
 * Shows the topics the user follows in a refreshable list that can load more pages, by filling the
 * hooks of RefreshRecyclerViewFragment: adapter, data source, request params, layout manager and
 * empty view. onCreate reads isMine and hostPuid before super.onCreate. isMine sets the adapter's
 * mode, and a non-empty hostPuid is attached to the list request. After inflation a header view is
 * added once. An event-bus subscription reloads the list whenever a topic's follow state changes,
 * and onDestroy unregisters it under the same key.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MyBlogTopicFollowAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.TopicFollowDataSource;
import com.galvalio.o2o.business.home2.model.MyBlogTopicFollowListModel;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.view.Home2RefreshFailedView;
import com.galvalio.o2o.business.home2.view.TopicFollowListHeaderView;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 我关注的话题
 *
 */

public class MyBlogTopicFollowFragment extends RefreshRecyclerViewFragment {

    /**
     * Held so onDestroy can unregister exactly the stream registered in subscribeStateChanges.
     */
    private io.reactivex.Observable<Objects> stateSubscription;

    private boolean isMine;
    private String hostPuid;
    private TopicFollowListHeaderView headerView;

    private TopicFollowDataSource dataSource;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createFollowAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read first so isMine and hostPuid are set before the base class runs its setup, and the
        // subscription is made only after super.onCreate returns.
        readArguments();
        super.onCreate(savedInstanceState);
        subscribeStateChanges();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The header is inflated after the base inflation and then added through addHeaderView.
        headerView = TopicFollowListHeaderView.inflate(getContext());
        addHeaderView();
    }

    private void addHeaderView() {
        // The contains check stops the same header from being added twice. Insertion is notified
        // only when the adapter reports a real position, since -1 means it was not found.
        if (!recyclerAdapter.getHeaderViews().contains(headerView)) {
            recyclerAdapter.addHeaderView(headerView);
            int position = recyclerAdapter.getHeaderPosition(headerView);
            if (position != -1) {
                recyclerAdapter.notifyItemInserted(position);
            }
        }
    }

    @Override
    protected BaseListPresenter<TopicItemModel, MyBlogTopicFollowListModel> createDataSource() {
        // Created lazily and cached, so every caller, getRequestParams included, works on the same
        // instance.
        if (dataSource == null) {
            dataSource = new TopicFollowDataSource();
        }
        return dataSource;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> extraParams;
        // A non-empty hostPuid gives a new map with only that key, which is also pushed into the
        // data source's request; otherwise the base params are used. This branch needs dataSource,
        // so createDataSource must already have run.
        if (!TextUtils.isEmpty(hostPuid)) {
            extraParams = new HashMap<>();
            extraParams.put("hostPuid", hostPuid);
            dataSource.createRequest().addExtraParams(extraParams);
        } else {
            extraParams = super.getRequestParams();
        }
        return extraParams;
    }

    // Reload the list whenever a topic's follow state changes elsewhere
    private void subscribeStateChanges() {
        stateSubscription = EventBus.getInstance().register("topic_list_follow_state_changed_event");
        // Events are handled on the main thread, and any payload triggers reload(false).
        stateSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                reload(false);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected MyBlogTopicFollowAdapter createFollowAdapter() {
        // The adapter starts with no data, and isMine sets its mode.
        return new MyBlogTopicFollowAdapter(null, isMine);
    }

    @Override
    protected int getNoMoreTextResId() {
        return R.string.home2_blog_no_more_gz;
    }

    private void readArguments() {
        Bundle args = getArguments();
        // With no Bundle, isMine stays false and hostPuid stays null, which makes getRequestParams
        // fall back to the base params.
        if (args != null) {
            isMine = args.getBoolean("isMine", false);
            hostPuid = args.getString("hostPuid");
        }
    }

    @Override
    public View createEmptyView2() {
        Home2RefreshFailedView refreshFailedView = Home2RefreshFailedView.inflate(getContext());
        // The empty state uses the failed view with the no-followed-topics message.
        refreshFailedView.setFailedContent(ResourceUtils.getString(R.string.home2_has_not_followed_topics));
        return refreshFailedView;
    }

    @Override
    protected int getEmptyTextResId() {
        return super.getEmptyTextResId();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, with the same key used in register.
        EventBus.getInstance().unregister("topic_list_follow_state_changed_event", stateSubscription);
        super.onDestroy();
    }
}
