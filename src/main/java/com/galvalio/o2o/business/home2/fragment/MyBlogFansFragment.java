/*
 * Shows a refreshable, load-more list of MyBlogFansItemModel entries, either for the current user
 * or for the host given by the "hostPuid" argument. Arguments are read before super.onCreate, and
 * isMine is passed into the adapter. Two EventBus follow-state events each trigger reload(false)
 * on the main thread, and both subscriptions are unregistered in onDestroy. The data source is
 * kept in a field because getRequestParams adds the host id to that data source's request.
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
import com.galvalio.o2o.business.home2.adapter.MyBlogFansAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.MyBlogFansList;
import com.galvalio.o2o.business.home2.model.MyBlogFansItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogFansListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MyBlogFansFragment extends RefreshRecyclerViewFragment {
    private boolean isMine;
    private String hostPuid;

    /**
     * Kept so onDestroy can unregister each observable under the same event key it was observed
     * with.
     */
    private io.reactivex.Observable<Objects> followSubscription;
    private io.reactivex.Observable userInfoSubscription;

    /**
     * Created once by createDataSource and reused, so getRequestParams reaches the same source the
     * list loads from. It is null until that first call.
     */
    private MyBlogFansList dataSource;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createFansAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reading the arguments first means isMine and hostPuid are already set when
        // super.onCreate runs.
        readArguments();

        super.onCreate(savedInstanceState);
        subscribeFollowEvents();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        HomeStatTracker.trackFeedFansSwitch();
    }

    @Override
    protected BaseListPresenter<MyBlogFansItemModel, MyBlogFansListModel> createDataSource() {
        // Lazy creation returns the same instance on every call.
        if (null == dataSource) {
            dataSource = new MyBlogFansList();
        }
        return dataSource;
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        Map<String, Object> params;
        // With a host id, the params hold only hostPuid and are also added to the data source's
        // request. Without one, the base params are used. This branch needs createDataSource to
        // have run first, or dataSource is null.
        if (!TextUtils.isEmpty(hostPuid)) {
            params = new HashMap<>();
            params.put("hostPuid", hostPuid);
            dataSource.createRequest().addExtraParams(params);
        } else {
            params = super.getRequestParams();
        }

        return params;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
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

    protected MyBlogFansAdapter createFansAdapter() {
        return new MyBlogFansAdapter(null, isMine);
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.home2_has_not_fans;
    }

    @Override
    protected int getNoMoreTextResId() {
        return R.string.home2_blog_no_more_fs;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // isMine defaults to false and hostPuid to null when the key is absent. With no
            // arguments at all, both keep their field defaults.
            isMine = arguments.getBoolean("isMine", false);
            hostPuid = arguments.getString("hostPuid");
        }
    }

    private void subscribeFollowEvents() {
        // Each event, whatever its payload, reloads the list on the main thread.
        followSubscription = EventBus.getDefault().observe("common_blog_follow_state_changed_event");
        followSubscription
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        reload(false);
                    }
                });

        userInfoSubscription = EventBus.getDefault().observe("blog_user_info_follow_state_changed_event");
        userInfoSubscription
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        reload(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering under the same keys undoes both subscriptions made in onCreate.
        EventBus.getDefault().unregister("common_blog_follow_state_changed_event", followSubscription);
        EventBus.getDefault().unregister("blog_user_info_follow_state_changed_event", userInfoSubscription);

        super.onDestroy();

        // Reported after super.onDestroy, once per fragment instance.
        HomeStatTracker.clickFeedFansReturn();
    }
}
