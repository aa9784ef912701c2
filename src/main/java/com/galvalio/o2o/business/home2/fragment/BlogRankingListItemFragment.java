/*
 * One page of the ranking screen: a RecyclerView list with pull-to-refresh and load-more, whose
 * data source and adapter are both built with the ranking type read from the fragment's arguments.
 * It supplies the base class's factory methods for the adapter, the data source and a vertical
 * linear layout manager.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.business.home2.adapter.BlogRankingListAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.BlogRankingList;
import com.galvalio.o2o.business.home2.model.BlogRankingListItemModel;
import com.galvalio.o2o.business.home2.model.BlogRankingListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;

/**
 * 文章排行榜
 */

public class BlogRankingListItemFragment extends RefreshRecyclerViewFragment {
	private BlogRankingList dataSource;
	private String rankingType;

	@Override
	protected BaseRecyclerAdapter createAdapter() {
		return createRankingAdapter();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Arguments are read before super.onCreate, so rankingType is already set if the base
		// onCreate builds the data source or the adapter.
		loadArguments();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onInflated(View content, Bundle savedInstanceState) {
		super.onInflated(content, savedInstanceState);
	}

	private void loadArguments() {
		Bundle args = getArguments();

		if (args != null) {
			// A bundle without the key gives an empty string. A fragment with no arguments at all
			// leaves rankingType null.
			rankingType = args.getString("ranking_type", "");
		}
	}

	@Override
	protected BaseListPresenter<BlogRankingListItemModel, BlogRankingListModel> createDataSource() {
		// The data source is built once per fragment instance, and later calls return the same
		// object with the type from the first call.
		if (dataSource == null) {
			dataSource = new BlogRankingList(rankingType);
		}
		return dataSource;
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

	protected BlogRankingListAdapter createRankingAdapter() {
		// The adapter starts with null data and is told the ranking type.
		return new BlogRankingListAdapter(null, rankingType);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
