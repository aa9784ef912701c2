/*
 * Runs the "Me" tab feed of the current user's own posts, with a header view shown while logged
 * out, or when a logged-in user's first page after a reload is empty. An account listener,
 * registered in onCreateView and removed in onDestroyView, reloads the list and updates the header
 * when the account changes. Event-bus subscriptions for blog deletion and publish success are made
 * in onInflated and dropped in onDestroy, and they also reload. The firstLoad flag is reset on
 * every reload, so the empty-page check in onResultReceived applies to the first response that
 * follows.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.HomeFeedsMeList;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsMeModel;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.Home2MeHeaderView;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class Home2MeFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeFeedsMeModel> {

    private Home2MeHeaderView headerView;
    /**
     * Both observables are kept so onDestroy can unregister exactly these instances under their
     * tags.
     */
    private io.reactivex.Observable blogDeleteSubscription;
    private io.reactivex.Observable publishSuccessSubscription;
    /**
     * True until a successful response arrives after a reload; decides whether an empty result
     * adds the header.
     */
    private boolean firstLoad = true;
    /**
     * onStart and onSuccess reload the list; onFailure only updates the header.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel account) {
            updateHeaderVisibility();
            Home2MeFragment.this.reload(false);
        }

        @Override
        public void onFailure(String message) {
            updateHeaderVisibility();
        }

        @Override
        public void onStart() {
            updateHeaderVisibility();
            Home2MeFragment.this.reload(false);
        }
    };

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createFeedAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the removal in onDestroyView, so the listener is held only while a view
        // exists.
        ServiceLocator.getInstance().getAccountService().addAccountListener(accountListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInflated(final View view, final Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // initHeader needs the recyclerAdapter set up by super.onInflated, so it runs after it.
        initHeader();
        setupPlaceholder();
        subscribeEvents();
        HomeStatTracker2.logMeTabSwitch();
    }

    private void initHeader() {
        headerView = Home2MeHeaderView.create(getContext());
        // The header is added only when the user is logged out at inflate time.
        if (!WandaAccountManager.getInstance().isLogin()) {
            recyclerAdapter.addHeader(headerView);
        }
    }

    /**
     * An index of -1 means the header is absent; logged in removes it, logged out adds it, and the
     * list is refreshed only when something changed.
     */
    private void updateHeaderVisibility() {
        int index = recyclerAdapter.indexOfHeader(headerView);
        if (WandaAccountManager.getInstance().isLogin()) {
            if (index != -1) {
                recyclerAdapter.getHeaders().remove(index);
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            if (index == -1) {
                recyclerAdapter.addHeader(headerView);
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setupPlaceholder() {
    }

    private void subscribeEvents() {
        blogDeleteSubscription = EventBus.getInstance().register("blog_delete_event_tag");
        // Observed on the main thread because reload updates the list views.
        blogDeleteSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                reload(false);
            }
        });
        publishSuccessSubscription = EventBus.getInstance().register("publish_success_tag");
        publishSuccessSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                handlePublishResult((PublishNoteResult)obj);
            }

            public void handlePublishResult(@NonNull PublishNoteResult result) throws Exception {
                // Only a status of exactly 200 reloads; other results are ignored.
                if (result.getStatus() == 200) {
                    reload(false);
                }
            }
        });
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFeedsMeModel> createDataSource() {
        // The user id is read once when the data source is created.
        return new HomeFeedsMeList(WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    protected HomeFeedsAdapter createFeedAdapter() {
        HomeFeedsAdapter adapter = new HomeFeedsAdapter(null) {
            @Override
            protected void onBindExtras(HomeSelectionItemView itemView, HomeFeedsItemModel data) {
                // Each feed item shows its superscript value as its status.
                itemView.setFeedStatus(data.getSuperscript());
            }
        };
        adapter.setTrackingListener(createItemListener());
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_me_fragment_layout;
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Like and author clicks are not tracked; exposure and detail clicks go to the stats
        // tracker.
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> extParams) {
            }

            @Override
            public void onAuthorClick(HashMap<String, String> extParams) {
            }

            @Override
            public void onExposure(HashMap<String, String> extParams) {
                HomeStatTracker.trackPublishMetabArticleSwitch(extParams);
            }

            @Override
            public void onDetailClick(HashMap<String, String> extParams) {
                HomeStatTracker.trackPublishMetabArticle(extParams);
            }
        };
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }


    @Override
    public void onResultReceived(HomeFeedsMeModel dataCategory, boolean isRefresh) {
        super.onResultReceived(dataCategory, isRefresh);
        // Header changes happen only on a successful response with data. For a logged-in user with
        // no posts, the first page is empty, so the header is added; a later non-empty or
        // non-first page goes through updateHeaderVisibility, which removes it.
        if (dataCategory != null && ResponseUtils.isSuccess(dataCategory.getStatus()) && dataCategory.getData() != null) {
            List<HomeFeedsItemModel> items = dataCategory.getData().getFeeds();
            if (WandaAccountManager.getInstance().isLogin()) {
                if (items.isEmpty() && firstLoad) {
                    addHeaderIfEmpty();
                } else {
                    updateHeaderVisibility();
                }
            }
            // Cleared after any successful response, whether or not the user is logged in.
            firstLoad = false;
        }
    }

    private void addHeaderIfEmpty() {
        int index = recyclerAdapter.indexOfHeader(headerView);
        if (index == -1) {
            recyclerAdapter.addHeader(headerView);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reload(boolean hadData) {
        // Reset before the base reload so the response it triggers counts as a first load.
        firstLoad = true;
        super.reload(hadData);
    }

    @Override
    protected void onReloadRequested() {
        firstLoad = true;
        super.onReloadRequested();
        // Also posts a red-dot reminder request event with an empty payload.
        EventBus.getInstance().post("blog_request_red_dot_remind_event", "");
    }

    @Override
    public void onDestroyView() {
        ServiceLocator.getInstance().getAccountService().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same tags used in subscribeEvents.
        EventBus.getInstance().unregister("blog_delete_event_tag", blogDeleteSubscription);
        EventBus.getInstance().unregister("publish_success_tag", publishSuccessSubscription);
        super.onDestroy();
    }
}
