/*
 * Shows the signed-in user's collected feed items in a list that cannot be pulled to refresh and
 * keeps no cache. The data source is built with the current platform user id. The adapter hides
 * each item's status view and passes the superscript on only for values 2 or 3. Each item
 * interaction goes to collection-tab statistics. After inflation the fragment subscribes to the
 * collect event and reloads on every event, and onDestroy unregisters that same observable under
 * the same tag.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter.TrackingListener;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.CollectDataSource;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.mirero.account.WandaAccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 信息流：我的收藏
 *
 */
public class BlogCollectFragment extends BaseFeedsWithLoginFragment<HomeFeedsItemModel, HomeFeedsListModel> {

    /**
     * Observable returned by the event bus registration, kept so onDestroy can unregister exactly
     * this instance.
     */
    private io.reactivex.Observable<Boolean> collectEventSubscription;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createSelectionAdapter();
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> createDataSource() {
        // The user id is read once, when the data source is created, so it reflects whoever is
        // signed in at that moment.
        return new CollectDataSource("collected", true, WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Subscribes after the base class has set up the views, so a reload triggered by an event
        // has a list to fill.
        subscribeCollectEvent();
    }

    @Override
    public void onDestroy() {
        // The tag must match the one used in subscribeCollectEvent, or the registration is left
        // behind after the fragment is gone.
        EventBus.getInstance().unregister("blog_collect_event_tag", collectEventSubscription);
        super.onDestroy();
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected TrackingListener createItemListener() {
        return new TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> map) {
                HomeStatTracker.trackFeedCollectionTabArticleLike(map);

            }

            @Override
            public void onAuthorClick(HashMap<String, String> map) {
                HomeStatTracker.trackMyFeedCollectionTabArticleAuthor(map);
            }

            @Override
            public void onExposure(HashMap<String, String> map) {
                HomeStatTracker.trackMyFeedCollectionTabArticleSwitch(map);
            }

            @Override
            public void onDetailClick(HashMap<String, String> map) {
                HomeStatTracker.trackMyFeedCollectionTabArticle(map);

            }
        };
    }

    protected HomeFeedsAdapter createSelectionAdapter() {
        HomeFeedsAdapter selectionAdapter = new HomeFeedsAdapter(null) {
            @Override
            protected void onBindExtras(HomeSelectionItemView itemView, HomeFeedsItemModel item) {
                // Hidden first on every bind because item views are reused, so a status shown for
                // an earlier item would otherwise stay visible.
                itemView.getHomeFeedsStatus().setVisibility(View.GONE);

                int superscript = item.getSuperscript();
                // For example, a superscript of 1 or 0 leaves the status view hidden, while 2 or 3
                // is handed to setFeedStatus.
                if (superscript == 3 || superscript == 2) {
                    itemView.setFeedStatus(item.getSuperscript());
                }
            }
        };
        selectionAdapter.setTrackingListener(createItemListener());
        return selectionAdapter;
    }

    private void subscribeCollectEvent() {
        collectEventSubscription = EventBus.getInstance().register("blog_collect_event_tag");
        // Events are observed on the main thread because the reload touches the list views.
        collectEventSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Every collect event, whatever its payload, triggers a non-silent reload of the
                // list.
                reload(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tab-switch statistics fire only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            HomeStatTracker.trackFeedCollectionTabSwitch();
        }
    }
}
