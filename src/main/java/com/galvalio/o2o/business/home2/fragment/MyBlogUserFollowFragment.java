/*
 * Shows the users someone follows in a refreshable list that can load more pages, by filling the
 * hooks of RefreshRecyclerViewFragment. It uses its own layout that includes a side bar, which
 * stays hidden here. onCreate reads isMine and hostPuid before super.onCreate, then subscribes to
 * two follow-state event channels, each of which reloads the list. The header view is added only
 * when isMine is true. The fragment registers itself as the data source's UserFollowListener. Stat
 * events are recorded when the view is inflated and again after destruction.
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
import com.galvalio.o2o.business.home2.adapter.MyBlogUserFollowAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.UserFollowDataSource;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.Home2RefreshFailedView;
import com.galvalio.o2o.business.home2.view.UserFollowListHeaderView;
import com.galvalio.o2o.business.home2.widget.SideBar;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 我关注的用户
 *
 */

public class MyBlogUserFollowFragment extends RefreshRecyclerViewFragment implements UserFollowDataSource.UserFollowListener {

    /**
     * Both streams are kept so onDestroy can unregister each one under the key it was registered
     * with.
     */
    private io.reactivex.Observable<Objects> followSubscription;
    private io.reactivex.Observable userInfoSubscription;

    private boolean isMine;
    private String hostPuid;

    private UserFollowDataSource dataSource;
    private UserFollowListHeaderView headerView;

    /**
     * Looked up and hidden in onInflated, and this class never makes it visible.
     */
    private SideBar sideBar;
    /**
     * Set as a side effect of createLayoutManager, so it is null until the base class calls that
     * hook.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createFollowAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        readArguments();
        super.onCreate(savedInstanceState);
        subscribeStateChanges();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain a view with id side_bar, because onInflated casts and hides it.
        return R.layout.myblog_user_follow_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // Recorded on every inflation, so returning to the tab after its view was destroyed counts
        // again.
        HomeStatTracker.trackFeedAttentionSwitch();

        sideBar = (SideBar) contentView.findViewById(R.id.side_bar);
        sideBar.setVisibility(View.GONE);

        headerView = UserFollowListHeaderView.inflate(getContext());
        // The header is created in every case but added to the list only for the user's own list.
        if (isMine) {
            addHeaderView();
        }

    }

    private void addHeaderView() {
        // The contains check prevents a second copy of the header. Insertion is notified only when
        // the adapter finds the header, since -1 means it is absent.
        if (!recyclerAdapter.getHeaderViews().contains(headerView)) {
            recyclerAdapter.addHeaderView(headerView);
            int position = recyclerAdapter.getHeaderPosition(headerView);
            if (position != -1) {
                recyclerAdapter.notifyItemInserted(position);
            }
        }
    }

    @Override
    protected BaseListPresenter<MyBlogUserFollowItemModel, MyBlogUserFollowListModel> createDataSource() {
        // Created lazily, with this fragment set as listener once at creation, so repeated calls
        // never register it again.
        if (dataSource == null) {
            dataSource = new UserFollowDataSource();
            dataSource.setListener(this);
        }
        return dataSource;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> extraParams;
        // A non-empty hostPuid gives a map with only that key, also added to the data source's
        // request; otherwise the base params are returned. dataSource must already exist here.
        if (!TextUtils.isEmpty(hostPuid)) {
            extraParams = new HashMap<>();
            extraParams.put("hostPuid", hostPuid);
            dataSource.createRequest().addExtraParams(extraParams);
        } else {
            extraParams = super.getRequestParams();
        }
        return extraParams;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The assignment keeps the manager for later use and returns it to the base class in one
        // step.
        return layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected MyBlogUserFollowAdapter createFollowAdapter() {
        // The adapter starts empty, and isMine sets its mode.
        return new MyBlogUserFollowAdapter(null, isMine);
    }

    @Override
    protected int getNoMoreTextResId() {
        return R.string.home2_blog_no_more_gz;
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            isMine = args.getBoolean("isMine", false);
            hostPuid = args.getString("hostPuid");
        }
    }

    // Reload the list whenever a user's follow state changes elsewhere
    private void subscribeStateChanges() {
        // Both the general blog follow channel and the user-info follow channel trigger the same
        // reload(false) on the main thread, whatever the payload.
        followSubscription = EventBus.getInstance().register("common_blog_follow_state_changed_event");
        followSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                reload(false);
            }
        });

        userInfoSubscription = EventBus.getInstance().register("blog_user_info_follow_state_changed_event");
        userInfoSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                reload(false);
            }
        });
    }


    @Override
    public View createEmptyView2() {
        Home2RefreshFailedView refreshFailedView = Home2RefreshFailedView.inflate(getContext());
        // The empty state shows the no-followed-users message in the failed view.
        refreshFailedView.setFailedContent(ResourceUtils.getString(R.string.home2_has_not_followed_users));
        return refreshFailedView;
    }

    @Override
    public void onDestroy() {
        // Each stream is unregistered under the key it was registered with, before
        // super.onDestroy. The return stat is recorded after it.
        EventBus.getInstance().unregister("common_blog_follow_state_changed_event", followSubscription);
        EventBus.getInstance().unregister("blog_user_info_follow_state_changed_event", userInfoSubscription);
        super.onDestroy();

        HomeStatTracker.clickFeedAttentionReturn();
    }
}
