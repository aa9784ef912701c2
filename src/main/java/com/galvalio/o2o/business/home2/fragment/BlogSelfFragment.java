/*
 * Lists the signed-in user's own published notes, fetched through CollectDataSource with
 * "published" and the platform user id, and reloads the list when a publish or delete event
 * arrives. onInflated subscribes to two EventBus tags, and onDestroy unregisters them with the
 * same tags, so the two fields must keep the observables that register returned. Each item shows
 * its superscript as its feed status, and item likes, author taps, exposure and detail taps go to
 * HomeStatTracker. Pull-to-refresh and caching are off.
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
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.mirero.account.WandaAccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 消息—我发表的
 */
public class BlogSelfFragment extends BaseFeedsWithLoginFragment<HomeFeedsItemModel, HomeFeedsListModel> {

    /**
     * Both fields are set in subscribeEvents and stay null until onInflated, so if the view is
     * never inflated, onDestroy passes null to unregister.
     */
    private io.reactivex.Observable publishSubscription;
    private io.reactivex.Observable<Integer> deleteSubscription;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createFeedsAdapter();
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> createDataSource() {
        // The user id is read each time the data source is created.
        return new CollectDataSource("published", true,
                WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void onInflated(View content, Bundle savedInstanceState) {
        super.onInflated(content, savedInstanceState);
        subscribeEvents();
    }

    @Override
    protected TrackingListener createItemListener() {
        return new TrackingListener() {

            @Override
            public void onLikeClick(HashMap<String, String> attrMap) {
                HomeStatTracker.trackPublishMineTabArticleLike(attrMap);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> attrMap) {
                HomeStatTracker.trackPublishMineTabArticleAuthor(attrMap);
            }

            @Override
            public void onExposure(HashMap<String, String> attrMap) {
                HomeStatTracker.trackMyFeedMineTabArticleSwitch(attrMap);
            }

            @Override
            public void onDetailClick(HashMap<String, String> attrMap) {
                HomeStatTracker.trackMyFeedMineTabArticle(attrMap);
            }
        };
    }

    @Override
    public void onDestroy() {
        // These tags must match the ones registered in subscribeEvents.
        EventBus.getInstance().unregister("publish_success_tag", publishSubscription);
        EventBus.getInstance().unregister("blog_delete_event_tag", deleteSubscription);
        super.onDestroy();
    }

    private void subscribeEvents() {
        publishSubscription = EventBus.getInstance().register("publish_success_tag");

        deleteSubscription = EventBus.getInstance().register("blog_delete_event_tag");
        // The event's payload is ignored, so any event on the delete tag reloads the list.
        final Consumer<Object> deleteHandler = new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // 删除成功将列表刷新
                reload(false);
            }
        };

        // observeOn makes both handlers run on the Android main thread.
        publishSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object result) throws Exception {
                // The cast assumes every event on this tag is a PublishNoteResult. Any other type
                // throws ClassCastException inside the subscriber.
                handlePublishResult((PublishNoteResult) result);
            }

            public void handlePublishResult(@NonNull PublishNoteResult result) throws Exception {
                // Only status 200 reloads the list. Every other status is ignored.
                if (result.getStatus() == 200) {

                    reload(false);
                }
            }
        });

        deleteSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(deleteHandler);
    }

    protected HomeFeedsAdapter createFeedsAdapter() {
        HomeFeedsAdapter adapter = new HomeFeedsAdapter(null) {
            @Override
            protected void onBindExtras(HomeSelectionItemView summaryView, HomeFeedsItemModel model) {
                // The only extra per item is its superscript, shown as the feed status.
                summaryView.setFeedStatus(model.getSuperscript());
            }
        };

        adapter.setTrackingListener(createItemListener());

        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records the tab switch only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            HomeStatTracker.trackPublishMineTabSwitch();
        }
    }
    
    @Override
    protected boolean isCacheEnabled() {
        return false;
    }
}
