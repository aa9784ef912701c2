/*
 * Drives the follow tab: a linear list of mixed feed items under a header of recommended users,
 * recommended topics, followed topics and followed feeds. One FollowDataSource is created lazily
 * and reused, so pagination helpers can write extra request parameters onto it. Page 1 results
 * fill the header. Each loaded batch is scanned for the first recommended feed, which moves the
 * highlight decoration and records the page where recommendations began. Every later request
 * carries the number of pages loaded since then. Reloads, pull-to-refresh, login changes and
 * follow events reset that pagination state. The account listener lives from onCreateView to
 * onDestroyView, and the event subscriptions from onInflated to onDestroy.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home2.adapter.FollowFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter.TrackingListener;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.Home2FollowRequest;
import com.galvalio.o2o.business.home2.decoration.RecommendDecoration;
import com.galvalio.o2o.business.home2.feed.FollowDataSource;
import com.galvalio.o2o.business.home2.model.Home2FollowDataModel;
import com.galvalio.o2o.business.home2.model.HomeFollowModel;
import com.galvalio.o2o.business.home2.model.MixtureFeedsItemModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.topic.BlogHomeFollowHeaderView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * "关注"分页面
 * 
 */

public class BlogFollowFragment extends
		BaseFeedsFragment<MixtureFeedsItemModel, Home2FollowDataModel> {

	private BlogHomeFollowHeaderView headerView;
	/**
	 * Kept so onDestroy can unregister the same observables it registered.
	 */
	private io.reactivex.Observable<Boolean> followEventSubscription;
	private io.reactivex.Observable<Objects> addressBookEventSubscription;
	/**
	 * Single shared instance; createDataSource must have run before resetPagination or
	 * updateExtraParams dereference it.
	 */
	private FollowDataSource followDataSource;

	/**
	 * Replaces the base item decoration and marks the first recommended feed's adapter position.
	 */
	private RecommendDecoration recommendDecoration;

	/**
	 * Page on which the first recommended feed appeared; 0 means none has been seen since the last
	 * reset.
	 */
	private int recommendPosition = 0;
	/**
	 * Page number of the most recent result, stored in onPagedResultReceived.
	 */
	private int currentPage = 0;
	private FollowFeedsAdapter followAdapter;

	// 登录状态变化时刷新列表
	private AccountChangeListener accountListener = new AccountChangeListener() {
		@Override
		public void onLoginSuccess(WandaAccountModel model) {
			reload(false);
		}

		@Override
		public void onLoginFailed(String message) {
			reload(false);
		}

		@Override
		public void onLogout() {
			reload(false);
		}
	};

	@Override
	protected BaseRecyclerAdapter createAdapter() {
		return createListAdapter();
	}

	private boolean isUserLoggedIn() {
		return WandaAccountManager.getInstance().isLogin();
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	@Override
	protected BaseListPresenter<MixtureFeedsItemModel, Home2FollowDataModel> createDataSource() {
		// Created once and returned on every call, so the same instance receives the extra params
		// set later.
		if (followDataSource == null) {
			followDataSource = new FollowDataSource();
		}
		return followDataSource;
	}

	@Override
	public void onPagedResultReceived(Home2FollowDataModel model, boolean append,
			final int page) {
		// The base class handles the list first; the page is then recorded for
		// updateRecommendPosition and updateExtraParams.
		super.onPagedResultReceived(model, append, page);
		currentPage = page;

		if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
			HomeFollowModel homeFollowModel = model.getData();
			// Only page 1 updates the header; later pages leave it unchanged.
			if (homeFollowModel != null && 1 == page) {
				headerView.setRecommendUserData(homeFollowModel
						.getInterestUsers());
				// Chooses between the two recommended-topic setters depending on whether the user
				// has feeds but no followed topics.
				if (hasOnlyFeeds(homeFollowModel)) {
					headerView.setRecommendTopicData2(homeFollowModel
							.getInterestTopic());
				} else {
					headerView.setRecommendTopicData(homeFollowModel
							.getInterestTopic());
				}
				if (isUserLoggedIn()) {
					headerView.setAttentionTopicData(homeFollowModel
							.getFollowTopic());
					headerView.setAttentionBlogTwoData(homeFollowModel
							.getFeeds());
				} else {
					// Signed-out users never see the followed-topic and followed-feed sections.
					headerView.getAttentionTopicView().setVisibility(View.GONE);
					headerView.getAttentionBlogTwoView().setVisibility(
							View.GONE);
				}
			}
		}
	}

	
	/**
	 * True only when signed in, with at least one feed and a followed-topic list that is null or
	 * empty; for example, three feeds and zero topics gives true, while three feeds and one topic
	 * gives false.
	 */
	private boolean hasOnlyFeeds(HomeFollowModel homeFollowModel) {
		return isUserLoggedIn() && homeFollowModel != null
				&& homeFollowModel.getFeeds() != null
				&& homeFollowModel.getFeeds().size() > 0
				&& (homeFollowModel.getFollowTopic() == null || homeFollowModel
						.getFollowTopic().size() <= 0);
	}

	@Override
	protected void onDataLoaded(List<MixtureFeedsItemModel> items,
			boolean append) {
		super.onDataLoaded(items, append);
		// When not appending, the list scanned is the adapter's current items followed by the new
		// ones; when appending, only the new items are scanned.
		List<MixtureFeedsItemModel> merged = new ArrayList<>();
		if (!append) {
			merged.addAll(followAdapter.getItems());
		}
		merged.addAll(items);
		updateRecommendPosition(merged);
		updateExtraParams();
	}

	private void updateRecommendPosition(List<MixtureFeedsItemModel> items) {
		if (items != null) {
			// find out the first "recommended feed" in current data
			recommendDecoration.setHighlightPosition(-1);
			for (int i = 0; i < items.size(); i++) {
				MixtureFeedsItemModel item = items.get(i);
				if (item.getRecommendFeed() != null) {
					// Offset by the header count so the position matches the adapter; with one
					// header, list index 3 becomes position 4.
					recommendDecoration.setHighlightPosition(i
							+ recyclerAdapter.getHeaderViews().size());
					// Only the first page that contains a recommended feed is recorded; later
					// pages do not move it.
					if (recommendPosition <= 0) {
						recommendPosition = currentPage;
					}
					break;
				}
			}
		}
	}

	private void updateExtraParams() {
		// Example: recommendations began on page 2 and page 3 was just loaded, giving 3 + 1 - 2 =
		// 2; with no recommendation page yet, 0 is sent.
		int morePage = currentPage + 1 - recommendPosition;
		HashMap<String, Object> extraParams = new HashMap<>();
		if (recommendPosition > 0 && morePage > 0) {
			extraParams.put(Home2FollowRequest.moreRecommendKey, morePage);
		} else {
			extraParams.put(Home2FollowRequest.moreRecommendKey, 0);
		}

		// The value is attached to the request returned by the shared data source, so the next
		// page request carries it.
		followDataSource.createRequest().addExtraParams(extraParams);
	}

	@Override
	protected boolean isCacheEnabled() {
		return false;
	}

	@Override
	protected boolean isRefreshable() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Paired with removeAccountListener in onDestroyView.
		ServiceLocator.getService().getNavigator().registerAccountListener(accountListener);// 监听登录回调事件
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);

		// The base decoration is removed so only the recommend decoration draws between items.
		recyclerView.removeItemDecoration(itemDecoration);
		recommendDecoration = new RecommendDecoration();
		recyclerView.addItemDecoration(recommendDecoration);

		// Added as an adapter header, which is why header views are counted in the highlight
		// position.
		headerView = BlogHomeFollowHeaderView.inflate(contentView.getContext());
		headerView.getRecommendUserView().setFm(getSupportFragmentManager());
		recyclerAdapter.addHeaderView(headerView);
		subscribeEvents();
	}

	protected FollowFeedsAdapter createListAdapter() {
		// The reference is kept so onDataLoaded can read the items already shown.
		return followAdapter = new FollowFeedsAdapter(null);
	}

	

	@Override
	protected TrackingListener createItemListener() {
		return new TrackingListener() {

			@Override
			public void onLikeClick(HashMap<String, String> map) {
				HomeStatTracker.trackFeedAttentionTabArticleLike(map);

			}

			@Override
			public void onAuthorClick(HashMap<String, String> map) {
				HomeStatTracker.trackFeedAttentionTabArticleAuthor(map);
			}

			@Override
			public void onExposure(HashMap<String, String> map) {
				HomeStatTracker.trackFeedAttentionTabArticleSwitch(map);
			}

			@Override
			public void onDetailClick(HashMap<String, String> map) {
				HomeStatTracker.trackFeedAttentionTabArticle(map);


			}
		};
	}

	@Override
	protected void onReloadRequested() {
		// Pagination is reset before the base reload so the first request goes out with a zero
		// recommend offset.
		resetPagination();
		super.onReloadRequested();
		// Asks other listeners to refresh the red-dot reminder after each pull-to-refresh.
		EventBus.getInstance().post("blog_request_red_dot_remind_event", "");
	}

	@Override
	public void reload(boolean silent) {
		// Programmatic reloads, from login changes and follow events, reset pagination the same
		// way as pull-to-refresh.
		resetPagination();
		super.reload(silent);
	}

	private void resetPagination() {
		currentPage = 0;
		recommendPosition = 0;
		HashMap<String, Object> extraParams = new HashMap<>();
		extraParams.put(Home2FollowRequest.moreRecommendKey, 0);
		followDataSource.createRequest().addExtraParams(extraParams);
	}

	@Override
	public void onDestroyView() {
		ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Tags must match those used in subscribeEvents.
		EventBus.getInstance().unregister("blog_follow_event_tag", followEventSubscription);
		EventBus.getInstance().unregister("hide_address_book_entrance", addressBookEventSubscription);
		super.onDestroy();
	}

	private void subscribeEvents() {
		followEventSubscription = EventBus.getInstance().register("blog_follow_event_tag");
		followEventSubscription.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer() {
					@Override
					public void accept(@NonNull Object o) throws Exception {
						// Any follow event reloads the list from page one, because reload resets
						// pagination.
						reload(false);
					}
				});
		addressBookEventSubscription = EventBus.getInstance().register("hide_address_book_entrance");
		addressBookEventSubscription.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer() {

					@Override
					public void accept(@NonNull Object o) throws Exception {
						// Hides the header's address-book entrance when that event arrives.
						headerView.hideAddressBook();
					}
				});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Statistics fire only when the tab becomes visible.
			HomeStatTracker.trackFeedAttentionTabSwitch();
		}
	}
}
