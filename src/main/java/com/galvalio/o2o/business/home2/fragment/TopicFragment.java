/*
 * Shows the list of all topics with pull-to-refresh and load-more, and reloads it whenever the
 * event bus reports a topic follow-state change. onCreate subscribes to that event and tracks the
 * page exposure. onDestroy unobserves with the same observable before the base teardown, then
 * records a stat.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.TopicAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.TopicDataList;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public class TopicFragment extends RefreshRecyclerViewFragment {
	private TopicDataList dataSource;
	//初始化adapter
	@Override
	protected BaseRecyclerAdapter getAdapter() {
		return createAdapter();
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		subscribeFollowStateChanges();
		HomeStatUtils.trackTopicAllExposure();
	}
	@Override
	protected void onInflated(View parentView, Bundle savedInstanceState) {
		super.onInflated(parentView, savedInstanceState);
	}
	//初始化请求
	@Override
	protected BaseListPresenter<TopicModel.Data, TopicModel> createDataSource() {
		// Created once and reused, so repeated createDataSource calls return the same instance.
		if (dataSource == null) {
			dataSource = new TopicDataList();
		}
		return dataSource;
	}
	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(getContext());
	}
	// 是否允许下拉刷新
	@Override
	protected boolean isRefreshEnabled() {
		return true;
	}
	// 加载更多
	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}
	protected TopicAdapter createAdapter(){
		// The adapter is built with null instead of an initial list.
		return new TopicAdapter(null);
	}

	@Override
	protected int getEmptyTextResId() {
		return R.string.home2_has_not_topics;
	}
	@Override
	protected int getNoMoreTextResId() {
		return R.string.home2_topic_no_more_fs;
	}
	private Observable<Objects> followStateSubscription;
	// 话题关注状态变化时刷新列表
	private void subscribeFollowStateChanges() {
		// The observable is kept in a field so onDestroy can pass the same instance to unobserve.
		followStateSubscription = EventBus.getInstance().observe("common_topic_follow_state_changed_event");
		// Events are moved to the main thread before reload(false) runs; the event payload is not
		// read.
		followStateSubscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
			@Override
			public void accept(@NonNull Object o) throws Exception {
				reload(false);
			}
		});

	}
	@Override
	public void onDestroy() {
		EventBus.getInstance().unobserve("common_topic_follow_state_changed_event", followStateSubscription);
		super.onDestroy();
		// The stat is recorded only after the base teardown has finished.
		HomeStatTracker.clickFeedFansReturn();
	}


}
