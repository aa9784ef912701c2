/*
 * Shows a paged list in a RecyclerView inside a SwipeRefreshLayout, fed by a ListController built
 * from the subclass's createDataSource and getRequestParams. Loads start from loadingData,
 * onResume, a "refreshData" EventBus event or a pull-to-refresh gesture, and all of them go
 * through startReload. When the list settles at the bottom while hasMoreData is set, the scroll
 * listener shows the loading footer and calls dataPresenter.refresh. Results come back through the
 * ListView2 callbacks: onDataLoaded replaces the items, onDataAppended adds to them, and
 * setHasMore decides which footer appears. setupSwipeRefresh and setupRecyclerView are lazy and
 * act only once, and a floating scroll-to-top button is animated in after the list scrolls past
 * one screen height.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.movie.view.dropdownview.listener.AnimationListenerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HeaderFooterAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.controller.ListController;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.view2.ListView2;
import com.galvalio.o2o.business.home2.view.LoadDataView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 包含一个RecyclerView的BaseFragment
 */
public abstract class BaseRefreshRecyclerViewFragment<M, Res> extends BaseFragment implements ListView2<M, Res> {

	/**
	 * Filled from the attached activity in onCreate unless a subclass set it first; its
	 * heightPixels is the scroll offset at which the scroll-to-top button appears.
	 */
	protected DisplayMetrics displayMetrics;

	/** 下拉刷新部分 **/
	protected SwipeRefreshLayout swipeRefreshLayout;

	/** RecyclerView部分 **/
	public RecyclerView recyclerView;

	/** 带头部和尾部的recyclerviewAdapter **/
	protected HeaderFooterAdapter recyclerAdapter;

	/** 真正的设置给recyclerview数据单元的数据 **/
	protected BaseRecyclerAdapter contentAdapter;

	/** 内容部分 **/
	protected RecyclerView.LayoutManager layoutManager2;

	/** 底部加载中的布局 **/
	protected FrameLayout footerContainer;
	/**
	 * Inflated in onInflated but not attached; onPageShown adds it to recyclerContainer, and
	 * onPageHidden removes it when its exit animation ends.
	 */
	protected FrameLayout scrollUpView;
	protected FrameLayout recyclerContainer;
	protected ImageButton scrollTopButton;
	/**
	 * Both this view and noMoreDataView are children of footerContainer, and each footer method
	 * leaves at most one of them visible.
	 */
	protected View loadingMoreView;
	protected View noMoreDataView;

	/**
	 * Posting to the main looper runs the refresh start and the focus request after the current
	 * callback returns, not inside it.
	 */
	protected final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Created in onCreate and detached in onDestroy; the null checks guard calls that arrive
	 * before onCreate.
	 */
	private ListController<M, Res> dataPresenter;
	private Observable<Boolean> refreshEvent;

	/**
	 * showLoadingFooter sets this before it smooth-scrolls; the next idle state clears it and
	 * skips the load-more check, so the scroll the footer itself causes does not start another
	 * page request.
	 */
	private boolean autoScrolling = false;// 可以主动滚动但不自动请求下一页
	protected boolean hasMoreData = false;
	/**
	 * Set by startReload and never reset in this class, so loadingData and onResume start the
	 * first load at most once per instance; reload and pull-to-refresh ignore it.
	 */
	private boolean dataRequested = false;
	/**
	 * True only from a pull-to-refresh gesture until the next onDataLoaded or onFragmentVisible,
	 * so the refresh-failure toasts appear only for refreshes the user started.
	 */
	private boolean userRefreshing = false;

	/**
	 * Once setUserVisibleHint has been called, onResume no longer starts the first load and leaves
	 * it to loadingData; onDestroy clears it.
	 */
	protected boolean visibilityChanged = false;

	private RecyclerView.OnItemTouchListener touchListener = new TouchInterceptListener(AppContextHolder.getAppContext());

	protected WeakReference<FragmentActivity> activityRef;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a FragmentActivity.
		activityRef = new WeakReference<>((FragmentActivity) activity);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default createDataSource throws, so a subclass that does not override it fails here.
		dataPresenter = new ListController<>(createDataSource(), getRequestParams());
		dataPresenter.setView(this);


		if (null == displayMetrics) {
			displayMetrics = activityRef.get().getResources().getDisplayMetrics();
		}

		// refreshData事件监听，控制列表刷新
		if (refreshEvent == null) {
			// Created only if absent; onDestroy unobserves it and sets it to null, so the next
			// onCreate registers a new one.
			refreshEvent = EventBus.getDefault().observe("refreshData");
		}
		// Each emitted value reaches reload on the main thread: true shows the spinner before
		// loading, false loads without it.
		refreshEvent.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(@NonNull Boolean refresh) throws Exception {
						reload(refresh);
					}
				});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.recyclerview_fragment;
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {

		setupSwipeRefresh();

		setupRecyclerView();

		recyclerContainer = (FrameLayout) contentView.findViewById(R.id.recyclerview_container);

		// recyclerContainer is passed only for layout params; attachToRoot is false, so the view
		// stays detached until onPageShown.
		scrollUpView = (FrameLayout) LayoutInflater.from(activityRef.get()).inflate(
				R.layout.home2_scroll_up_layout, recyclerContainer, false);
	}

	/**
	 * null by default; whatever this returns is passed to the ListController constructor in
	 * onCreate.
	 */
	protected Map<String, Object> getRequestParams() {
		return null;
	}

	/**
	 * 是否需要重新加载相关子View中的数据
	 */
	protected boolean shouldReloadChildViews() {
		return false;
	}

	/**
	 * Hook that startReload runs before each load, whatever started it.
	 */
	protected void onReloadRequested() {
	}

	/**
	 * dataRequested is set even when dataPresenter is null, which still blocks the automatic first
	 * load afterwards.
	 */
	private void startReload() {
		onReloadRequested();
		if (dataPresenter != null) {
			dataPresenter.load();
		}
		dataRequested = true;
	}

	/**
	 * The views are set up first because the posted task uses swipeRefreshLayout; the first load
	 * starts only when no request has been made yet and isRequestBlocked returns false.
	 */
	@Override
	protected void loadingData() {
		/* 先初始化view，以免空指针。 */
		setupSwipeRefresh();
		setupRecyclerView();

		if (dataPresenter != null && !isRequestBlocked() && !dataRequested) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					swipeRefreshLayout.setRefreshing(true);

					startReload();
				}
			});
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Any call, with true or false, sets the flag, which stops onResume from starting the
		// first load.
		this.visibilityChanged = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the first load only if setUserVisibleHint was never called; otherwise loadingData
		// decides.
		if (dataPresenter != null && !isRequestBlocked() && !visibilityChanged && !dataRequested) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					swipeRefreshLayout.setRefreshing(true);
					startReload();
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销监听
		if (refreshEvent != null) {
			EventBus.getDefault().unobserve("refreshData", refreshEvent);
			refreshEvent = null;
		}
		dataPresenter.detach();
		visibilityChanged = false;
		if (recyclerView != null) {
			// Clearing the adapter detaches it from the RecyclerView when the fragment is
			// destroyed.
			recyclerView.setAdapter(null);
		}
	}

	/**
	 * When true, loadingData and onResume skip the automatic load; reload and pull-to-refresh
	 * still load.
	 */
	protected boolean isRequestBlocked() {
		return false;
	}

	/**
	 * true posts the work so the spinner is on before startReload; false calls startReload right
	 * away on the caller's thread.
	 */
	public void reload(boolean refreshing) {
		if (refreshing) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					swipeRefreshLayout.setRefreshing(true);
					startReload();
				}
			});
		} else {
			startReload();
		}
	}

	protected boolean isRefreshable() {
		return true;
	}

	/**
	 * Decides whether pull-to-refresh is on; by default what isRefreshable says.
	 */
	protected boolean isRefreshEnabled() {
		return isRefreshable();
	}

	/**
	 * Read once in setupRecyclerView; false adds no scroll listener, which turns off both
	 * load-more and the scroll-to-top button.
	 */
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	/**
	 * setupFooter calls this twice, first for the null test and then to take the view it adds to
	 * the footer.
	 */
	protected View createEmptyView() {
		return null;
	}
	
	/**
	 * 0 keeps the text from the layout; any other value is set on the inflated view, which must
	 * then be a TextView.
	 */
	protected int getNoMoreTextResId() {
		return 0;
	}
	
	/**
	 * Provides the RecyclerView's core layout.
	 *
	 * @return Implementation of {@link RecyclerView.LayoutManager} used by the RecyclerView.
	 */
	protected RecyclerView.LayoutManager createLayoutManager() {
		// Built with the application context, vertical and not reversed.
		return new LinearLayoutManager(AppContextHolder.getAppContext(), LinearLayoutManager.VERTICAL,
				false);
	}

	/**
	 * The layout manager setupRecyclerView installs; by default createLayoutManager().
	 */
	protected RecyclerView.LayoutManager getLayoutManager() {
		return createLayoutManager();
	}

	/**
	 * null is ignored. setupRecyclerView replaces any manager stored here with
	 * getLayoutManager() on first setup.
	 */
	public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
		// Also applies the manager at once if the RecyclerView already exists.
		if (layoutManager != null) {
			this.layoutManager2 = layoutManager;
			if (recyclerView != null) {
				recyclerView.setLayoutManager(layoutManager);
			}
		}
	}

	/**
	 * The content adapter is created once and reused; each call wraps it in a new
	 * HeaderFooterAdapter.
	 */
	public final HeaderFooterAdapter createRecyclerAdapter() {
		if (contentAdapter == null) {
			contentAdapter = createAdapter();
		}
		return new HeaderFooterAdapter(contentAdapter);
	}

	/**
	 * Returns a new createAdapter() result on every call, not the stored contentAdapter.
	 */
	protected BaseRecyclerAdapter getAdapter() {
		return createAdapter();
	}

	/**
	 * Throws unless overridden; the first setupRecyclerView reaches it through
	 * createRecyclerAdapter.
	 */
	protected BaseRecyclerAdapter createAdapter() {
		throw new RuntimeException("getRecyclerViewAdapter() must be override");
	}

	protected BaseListPresenter<M, Res> createDataSource() {
		throw new RuntimeException("getDataLoader() must be override");
	}

	public void setRecyclerAdapter(HeaderFooterAdapter recyclerAdapter) {
		if (recyclerAdapter != null) {
			this.recyclerAdapter = recyclerAdapter;
			if (recyclerView != null) {
				recyclerView.setAdapter(recyclerAdapter);
			}
		}
	}

	/**
	 * Returns null if the content view is not inflated yet, because setupRecyclerView does nothing
	 * then.
	 */
	public RecyclerView getRecyclerView() {
		setupRecyclerView();
		return recyclerView;
	}

	/**
	 * Called on a single tap over a child; returning true makes the touch listener intercept the
	 * gesture, whose events then go to its empty onTouchEvent.
	 */
	protected boolean onChildTapped(RecyclerView parent, View child, int position) {
		return false;
	}

	/**
	 * Hook for pull-to-refresh only; it runs before headers reload and before startReload.
	 */
	protected void onRefreshStart() {
	}

	/**
	 * Runs once; it throws if the layout has no SwipeRefreshLayout with id swipe_refresh_layout,
	 * and it reads isRefreshEnabled only at this point.
	 */
	private void setupSwipeRefresh() {
		if (swipeRefreshLayout == null) {
			View view = mContentView.findViewById(R.id.swipe_refresh_layout);
			if (view == null || !(view instanceof SwipeRefreshLayout)) {
				throw new RuntimeException("Content must have a swipe refresh layout which id is R.id.swipe_refresh_layout");
			}
			swipeRefreshLayout = (SwipeRefreshLayout) view;
			swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.home2_fc_2abfff));

			if (isRefreshEnabled()) {
				// 下拉刷新事件的监听器
				swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						onRefreshStart();
						// 开始刷新，设置当前所有的Header的状态为load状态
						if (shouldReloadChildViews() && null != recyclerAdapter && !recyclerAdapter.getHeaders().isEmpty()) {
							for (int i = 0, size = recyclerAdapter.getHeaders().size(); i < size; i++) {
								View header = recyclerAdapter.getHeaders().get(i);
								if (header instanceof LoadDataView) {
									((LoadDataView) header).reload();
								}
							}
						}
						userRefreshing = true;
						startReload();
					}
				});
			}
			// 如果不能刷新
			else {
				// 禁用下拉刷新
				swipeRefreshLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Runs once, and only after the content view exists; the layout manager is set before the
	 * adapter, and the footer views are built before the adapter is installed.
	 */
	private void setupRecyclerView() {
		if (recyclerView == null && null != mContentView) {
			// 列表区
			View view = mContentView.findViewById(R.id.recycler_view);
			if (view == null || !(view instanceof RecyclerView)) {
				throw new RuntimeException("Content must have a recycler view which id is R.id.recycler_view");
			}
			recyclerView = (RecyclerView) view;

			layoutManager2 = getLayoutManager();

			// GAP_HANDLING_NONE keeps the staggered grid from moving items around to fill gaps.
			if (layoutManager2 instanceof StaggeredGridLayoutManager) {
				((StaggeredGridLayoutManager) layoutManager2).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			}
			setLayoutManager(layoutManager2);
			recyclerAdapter = createRecyclerAdapter();
			setupFooter();
			setRecyclerAdapter(recyclerAdapter);
			mainHandler.post(focusRunnable);

			recyclerView.addOnItemTouchListener(touchListener);

			// 滚动到底部时加载更多的监听器
			if (isLoadMoreEnabled()) {
				recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView rv, int newState) {

						// The first idle state after showLoadingFooter's own scroll only clears
						// the flag.
						if (newState == RecyclerView.SCROLL_STATE_IDLE && autoScrolling) {
							autoScrolling = false;
						} else {
							// 当不滚动时
							if (newState == RecyclerView.SCROLL_STATE_IDLE) {
								// 判断是否滚动到底部
								if (isAtBottom(rv) && hasMoreData && recyclerAdapter != null && recyclerAdapter.getItemCount() != 0) {
									// 内容为空时不加载更多
									if (recyclerAdapter.getContentAdapter() != null
											&& recyclerAdapter.getContentAdapter().getItemCount() == 0) {
										return;
									}
									// When offline, the toast replaces the request, and the return
									// also skips the scroll-to-top check below.
									if (getLoadMoreErrorResId() != 0 && !NetworkUtils.isNetworkAvailable()) {
										ToastUtils2.showToast(getLoadMoreErrorResId());
										return;
									}
									// A page request does not start while a full reload is still
									// spinning.
									if (!swipeRefreshLayout.isRefreshing()) {
										showLoadingFooter();
										dataPresenter.refresh();
									}
								}

								if (newState == RecyclerView.SCROLL_STATE_IDLE) {
									// With heightPixels 1920, an offset of 2000 shows the button
									// if it is not already visible, and an offset of 1000 calls
									// onPageHidden.
									if (displayMetrics != null
											&& recyclerView.computeVerticalScrollOffset() >= (displayMetrics.heightPixels)) {
										if (scrollUpView.getVisibility() != View.VISIBLE) {
											onPageShown();
										}
									} else {
										onPageHidden();
									}
								}
							}
						}
					}
				});
			}
		}
	}

	/**
	 * The visibility check in the scroll listener keeps this from running twice, since addView
	 * throws for a view that already has a parent.
	 */
	protected void onPageShown() {
		recyclerContainer.addView(scrollUpView);
		scrollTopButton = (ImageButton) scrollUpView.findViewById(R.id.image_scroll_top);
		scrollUpView.setVisibility(View.VISIBLE);
		scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));

		Animation scrollUpAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.home2_scroll_up_anim);
		// 600 ms overrides whatever duration the anim resource sets.
		scrollUpAnim.setDuration(600);
		scrollUpAnim.setInterpolator(new AnticipateOvershootInterpolator(6.0f));
		// 浮动按钮动画过程中不可用
		scrollUpAnim.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(Animation animation) {
				super.onAnimationStart(animation);
				scrollUpView.setEnabled(false);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				scrollUpView.setEnabled(true);
			}
		});
		scrollUpView.startAnimation(scrollUpAnim);
	}

	/**
	 * The view stays attached and VISIBLE until the exit animation ends; only then is it set GONE
	 * and removed.
	 */
	public void onPageHidden() {

		Animation scrollUpAnim = AnimationUtils.loadAnimation(activityRef.get(),
				R.anim.home2_scroll_up_disappear_anim);
		scrollUpAnim.setDuration(600);
		scrollUpAnim.setInterpolator(new AnticipateOvershootInterpolator(6.0f));
		scrollUpAnim.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(Animation animation) {
				super.onAnimationStart(animation);
				// 浮动按钮动画过程中不可用
				scrollUpView.setEnabled(false);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				scrollUpView.setVisibility(View.GONE);
				scrollUpView.setEnabled(true);
				recyclerContainer.removeView(scrollUpView);
			}
		});

		scrollUpView.startAnimation(scrollUpAnim);
	}

	/**
	 * Builds the footer with both child views but does not attach it; showNoMoreFooter and
	 * showLoadingFooter add it to the adapter.
	 */
	private void setupFooter() {
		footerContainer = new FrameLayout(getContext());
		footerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		// With density 3.0 the top and bottom margins are each 30 px.
		layoutParams.topMargin = (int) (metrics.density * 10.0f);
		layoutParams.bottomMargin = (int) (metrics.density * 10.0f);

		if (createEmptyView() == null) {
			// This item shows that there is no more data.
			noMoreDataView = LayoutInflater.from(getContext()).inflate(
					R.layout.layout_common_no_more_data_view, footerContainer, false);
			
			if (getNoMoreTextResId() != 0) {
				TextView tv = (TextView) noMoreDataView;
				tv.setText(getNoMoreTextResId());
			}
			
			footerContainer.addView(noMoreDataView, layoutParams);
		} else {
			// This item shows a custom view supplied by the subclass.
			noMoreDataView = createEmptyView();
			footerContainer.addView(noMoreDataView, layoutParams);
		}

		loadingMoreView = LayoutInflater.from(getContext()).inflate(R.layout.home_loading_more_view, footerContainer,
				false);
		footerContainer.addView(loadingMoreView, layoutParams);
	}

	/**
	 * With range 5000, extent 1800 and offset 3200 the sum is 5000, so the list counts as at the
	 * bottom.
	 */
	protected boolean isAtBottom(RecyclerView recyclerView) {
		return recyclerView != null
				&& (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()) >= recyclerView
				.computeVerticalScrollRange();
	}

	// ---- Footer ----

	protected void hideFooter() {
		if (footerContainer != null) {
			recyclerAdapter.removeFooter();
			footerContainer.setVisibility(View.GONE);
			loadingMoreView.setVisibility(View.GONE);
			noMoreDataView.setVisibility(View.GONE);
		}
	}

	protected void showNoMoreFooter() {
		if (footerContainer != null) {
			recyclerAdapter.addFooter(footerContainer);
			footerContainer.setVisibility(View.VISIBLE);
			noMoreDataView.setVisibility(View.VISIBLE);
			loadingMoreView.setVisibility(View.GONE);
		}
	}

	/**
	 * Smooth-scrolls to the last adapter position and sets autoScrolling, so the idle state that
	 * follows is not read as a new load-more request.
	 */
	protected void showLoadingFooter() {
		if (footerContainer != null) {
			recyclerAdapter.addFooter(footerContainer);
			footerContainer.setVisibility(View.VISIBLE);
			loadingMoreView.setVisibility(View.VISIBLE);
			noMoreDataView.setVisibility(View.GONE);
			autoScrolling = true;
			recyclerView.smoothScrollToPosition(recyclerAdapter.getItemCount() - 1);

		}
	}

	// ----ListView2----

	public abstract void onEmptyData();

	public abstract void onLoadFailed();

	/**
	 * 加载更多失败显示的提示文案
	 */
	public int getLoadMoreErrorResId() {
		// Returning 0 turns off the offline toast both on load-more and in showLoadError.
		return R.string.network_exception;
	}

	/**
	 * 下拉刷新失败时显示的提示文案
	 */
	public int getRefreshErrorResId() {
		// Returning 0 turns off the offline toast after a failed pull-to-refresh.
		return R.string.network_exception;
	}

	@Override
	public void setHasMore(boolean hasMore) {
		this.hasMoreData = hasMore;
	}

	@Override
	public void showLoadError() {
		// The toast appears only when offline; the footer is hidden either way.
		if (getLoadMoreErrorResId() != 0 && !NetworkUtils.isNetworkAvailable()) {
			ToastUtils2.showToast(getLoadMoreErrorResId());
		}
		hideFooter();
	}

	@Override
	public void onDataAppended(List<M> list) {
		// Items are appended only when the wrapping adapter still holds contentAdapter; a null or
		// empty list appends nothing, but the footer is still updated.
		if (null != list && !list.isEmpty() && recyclerAdapter.getContentAdapter() == contentAdapter) {
			onDataLoaded(list, false);
			contentAdapter.addItems(list);
			recyclerAdapter.notifyDataSetChanged();
		}
		if (!hasMoreData) {
			// 显示没有更多数据的footer
			showNoMoreFooter();
		} else {
			hideFooter();
		}
	}

	@Override
	public void onDataLoaded(List<M> list) {
		hideFooter();
		if (null != list && !list.isEmpty()) {
			onDataLoaded(list, true);
			contentAdapter.setItems(list);

			recyclerAdapter.refreshAdapter();
			if (!hasMoreData) {
				// 显示没有更多数据的footer
				showNoMoreFooter();
			}
		} else {
			// Shown only when the user pulled to refresh and the network is down.
			if (getRefreshErrorResId() != 0 && userRefreshing && !NetworkUtils.isNetworkAvailable()) {
				Toast.makeText(AppContextHolder.getAppContext(), getRefreshErrorResId(), Toast.LENGTH_LONG).show();
			}
			contentAdapter.getItems().clear();
			recyclerAdapter.notifyDataSetChanged();
			onEmptyData();
			hideFooter();
		}
		swipeRefreshLayout.setRefreshing(false);
		userRefreshing = false;

	}

	/**
	 * Hook that gets refresh true for a full load and false for an append; it runs before the
	 * adapter changes.
	 */
	protected void onDataLoaded(List<M> items, boolean refresh) {

	}

	@Override
	public void onFragmentVisible(boolean isVisible) {

		if (getRefreshErrorResId() != 0 && userRefreshing && !NetworkUtils.isNetworkAvailable()) {
			ToastUtils2.showToast(getRefreshErrorResId());
		}

		if (!isVisible) {
			onLoadFailed();
		}

		swipeRefreshLayout.setRefreshing(false);
		userRefreshing = false;

	}

	public void onResultReceived(Res respModel, boolean isRefresh) {
		onResponseLoaded(respModel, isRefresh);
	}

	/**
	 * Receives each page answer after onResultReceived; does nothing here.
	 */
	public void onResponseLoaded(Res respModel, boolean isRefresh) {
	}

	@Override
	public void onPagedResultReceived(Res respModel, boolean isRefresh, int page) {
		this.onResultReceived(respModel, isRefresh);
	}

	@Override
	public void showUnauthorized() {
		// Opens the login screen through ServiceLocator; if no locator is available, nothing
		// happens.
		ServiceLocator locator = ServiceLocator.getService();
		if (locator != null) {
			locator.getAccountFacade().openLogin(activityRef.get());
		}
	}

	/**
	 * Posted after setup so the RecyclerView reports itself to its parents as a focusable view
	 * once the current callback returns.
	 */
	private final Runnable focusRunnable = new Runnable() {
		@Override
		public void run() {
			if (recyclerView != null) {
				recyclerView.focusableViewAvailable(recyclerView);
			}
		}
	};

	/**
	 * onSingleTapUp returns true, so gestureDetector.onTouchEvent is true on the up event of a
	 * tap; only then is onChildTapped asked.
	 */
	private class TouchInterceptListener implements RecyclerView.OnItemTouchListener {

		private GestureDetector gestureDetector;

		public TouchInterceptListener(Context context) {
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					return true;
				}
			});
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			View childView = rv.findChildViewUnder(e.getX(), e.getY());
			if (childView == null || !gestureDetector.onTouchEvent(e)) {
				return false;
			}
			// This can be RecyclerView.NO_POSITION (-1) when the child has no known adapter
			// position.
			int position = rv.getChildAdapterPosition(childView);
			return onChildTapped(rv, childView, position);
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {

		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}
	}
}
