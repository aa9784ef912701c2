/*
 * Provides the shared base for home-screen tab lists: a vertical layout holding a subclass-built
 * AbsListView, a footer that shows loading, end or feedback tips, and an optional filter header
 * placed inside a dimming mask. Paging runs through a PageLoader whose DataSource calls the
 * subclass loaders with requestParams; its callback feeds handleLoadSuccess or handleLoadError,
 * which merge pages into the adapter and pick the tips to show. Scroll callbacks decide when the
 * next page is requested, using lastItemCount and the pre-load gap so a request fires once per new
 * item count. A second loader refreshes item status with statusParams and merges through
 * mergeItems. refresh and refreshWithParams clear all paging flags through reset before loading
 * the first page again.
 */
package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.modelview.FindCouponListView;
import com.galvalio.o2o.business.home.modelview.FindGoodsListView;
import com.galvalio.o2o.business.home.modelview.StoreMovieCinemaListView;
import com.galvalio.o2o.business.home.modelview.StoreShoppingListView;
import com.galvalio.o2o.business.home.modelview.StoreSquareListView;
import com.galvalio.o2o.business.home.utils.HomeParams;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeFeedbackView;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Subclasses supply the list view, header, adapter and item loading; createListView,
 * createHeaderView and createAdapter are called from the constructor through init, so they run
 * before the subclass's own field initializers and must not depend on them. The class registers
 * itself as the filter tab's popup and dismiss listener.
 */
public abstract class GalvalioTabListViewBase<M extends BaseModel> extends LinearLayout implements ExpandPopTabView.OnDismissCallback, ExpandPopTabView.OnPopupListener {
	/**
	 * Last model returned by loadModel through loadModelList; read on the main thread to notify
	 * dataCallBackListener and cleared by reset.
	 */
	private AbstractHomeListModel<M> builderData = null;
	/**
	 * Merged list (current adapter data plus a new page) not yet shown; in cache-refreshable mode
	 * a page that arrives while pendingReset is set waits here until the list goes idle or reaches
	 * its end.
	 */
	private List<M> listData = null;
	private ExpandPopTabView filterTab;
	/**
	 * Total item count, header and footer included, at the last next-page request; the checks that
	 * test it need totalItemCount above it, so they fire at most once per count. retryScrollLoad
	 * lowers it, and reset and reloadFromStart zero it.
	 */
	private int lastItemCount = 0;
	/**
	 * Set when the pre-load gap triggers a request in cache-refreshable mode; while true the
	 * end-of-list branch does not request again. After setup, only reset clears it.
	 */
	private boolean loadingMore = false;
	/**
	 * True while the user is scrolling in cache-refreshable mode, so incoming pages are held in
	 * listData instead of replacing the adapter data mid-scroll.
	 */
	private boolean pendingReset = false;
	private boolean pendingLoad = false;
	/**
	 * Set when a non-first page fails; retryScrollLoad uses it to let paging request again.
	 */
	private boolean loadMoreFailed = false;
	/**
	 * Together with getHasFilter decides hasMoreData; starts true so the first scroll can page.
	 */
	private boolean hasData = true;
	private Context context;

	protected AbsListView listView = null;
	private HomeFeedbackView feedbackView;
	protected String pageSource;
	protected LinearLayout headView = null;
	protected LinearLayout maskContainer;
	/**
	 * List state saved each time scrolling goes idle, applied by restoreScrollState.
	 */
	private Parcelable savedScrollState = null;
	private OnHeadersItemClickListener headersItemClickListener;
	private OnDataCallBackListener dataCallBackListener;
	private OnListViewScrollListener listViewScrollListener;

	/**
	 * requestParams feed the main loader and are replaced by setParams; statusParams feed the
	 * status loader and only gain keys through setStatusParams.
	 */
	protected HomeParams requestParams = new HomeParams();
	protected HomeParams statusParams = new HomeParams();

	protected BaseListAdapter2<M> adapter;

	protected CommonBottomView bottomView;

	/**
	 * Set by showEmptyTips and cleared on each successful main-loader callback.
	 */
	protected boolean emptyTipsShown = false;

	/**
	 * Installed in init so received models go to bindModel until setOnDataCallBackListener
	 * replaces it.
	 */
	private OnDataCallBackListener defaultDataCallBack = new OnDataCallBackListener() {
		@Override
		public void onDataReceived(AbstractHomeListModel model) {
			bindModel(model);
		}
	};

	/**
	 * Created lazily by getFetchHelper; go through that getter, since the field stays null until
	 * its first call.
	 */
	PageLoader<M> fetchHelper;
	private PageLoader<M> statusFetchHelper;

	/**
	 * Routes main-loader results; handleLoadSuccess and handleLoadError take the callback's first
	 * argument as requestPage and its second as the page compared with getInitPage.
	 */
	private DataSource.DataSourceCallback<M> fetchDataSourceListener = new DataSource.DataSourceCallback<M>() {

		@Override
		public void onSuccess(int page, int request, List<M> more) {
			emptyTipsShown = false;
			handleLoadSuccess(page, request, more);
		}

		@Override
		public void onFailure(int page, int request) {
			handleLoadError(page, request);
		}

	};

	/**
	 * Status loader callback: success merges fresh items into the current adapter data through
	 * mergeItems, whose default returns the existing list unchanged, then redraws; failure shares
	 * handleLoadError with the main loader.
	 */
	private DataSource.DataSourceCallback<M> statusFetchListener = new DataSource.DataSourceCallback<M>() {

		@Override
		public void onSuccess(int page, int request, List<M> more) {
			List<M> mergedData = mergeItems(adapter.getData(), more);
			adapter.setData(mergedData);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(int page, int request) {
			handleLoadError(page, request);
		}

	};

	/**
	 * Every scroll event first runs the paging logic, then is forwarded to the optional external
	 * scroll listener.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			handleScrollState(view, scrollState);
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			handleScroll(firstVisibleItem, visibleItemCount, totalItemCount);
			if(null != listViewScrollListener){
				listViewScrollListener.onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	};

    public GalvalioTabListViewBase(Context context) {
        super(context);
        init(context, null, 0);
    }

    public GalvalioTabListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GalvalioTabListViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

	/**
	 * Moves the header into a fresh mask container appended to parent. The header and any earlier
	 * mask container are detached from their parents first, since a view can have only one parent;
	 * repeated calls thus leave one mask in the tree. Does nothing when createHeaderView returned
	 * null.
	 */
	public void attachHeadView(ViewGroup parent) {
		if (headView == null) {
			return;
		}

		// Only an ExpandPopTabView header gets popup and dismiss callbacks; filterTab stays null
		// otherwise, and the popup handlers below use it.
		if (headView instanceof ExpandPopTabView) {
			filterTab = (ExpandPopTabView)headView;
			// 重置回调函数
			filterTab.setOnPopupListener(this);
			filterTab.setOnDismissListener(this);
			filterTab.setBackgroundResource(R.drawable.home_filter_bg);
		}

		// 准备将原来的head加到bg上面
		LinearLayout.LayoutParams lp = getHeadLayoutParams();
		if (headView.getParent() != null) {
			((ViewGroup)headView.getParent()).removeView(headView);
		}

		if (maskContainer != null && maskContainer.getParent() != null) {
			((ViewGroup)maskContainer.getParent()).removeView(maskContainer);
		}

		maskContainer = new LinearLayout(getContext());
		maskContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
		// The mask starts fully transparent; onPopupClick raises its alpha to 255 and
		// onPopupDismissed drops it back to 0.
		maskContainer.getBackground().setAlpha(0);
		headView.setMinimumHeight((int)ScreenUtils.dp(32));
		maskContainer.addView(headView, lp);
		// The listener's onClick is empty, so taps on the mask are consumed rather than reaching
		// views below.
		maskContainer.setOnClickListener(new MaskClickListener(this));

		LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		parent.addView(maskContainer, containerLp);
	}

	private LinearLayout.LayoutParams getHeadLayoutParams() {
		// Width and height come from the overridable getFilterWidth and getFilterHeight,
		// defaulting to full width and wrap content, with 15dp side and 6dp top margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getFilterWidth(), getFilterHeight());
		lp.leftMargin = (int)ScreenUtils.dp(15);
		lp.rightMargin = (int)ScreenUtils.dp(15);
		lp.topMargin = (int)ScreenUtils.dp(6);
		return lp;
	}

    /**
     * Order matters: the list view must exist before setupViews builds the adapter and attaches
     * header spacer, footer and scroll listener to it. The header is created here but only enters
     * the layout through attachHeadView.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;

		setOrientation(LinearLayout.VERTICAL);
		listView = createListView(context, attrs, defStyle);
		setOnDataCallBackListener(defaultDataCallBack);

		headView = createHeaderView(context);

		maskContainer = new LinearLayout(getContext());
		maskContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
		maskContainer.getBackground().setAlpha(0);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		super.addView(listView, lp);

		setupViews();

		// Schedules the first page load 5 ms later on the list view instead of loading inside the
		// constructor.
		delayedRefresh(5);
    }

	/**
	 * Builds the footer hidden with a loading-more tip, creates the adapter and wires the list,
	 * then clears the paging flags.
	 */
	private void setupViews() {
		bottomView = CommonBottomView.inflate(getContext());
		initFooterTips(bottomView.getBottomView());
		bottomView.setVisibility(GONE);

		adapter = createAdapter();
		setupListView();

		pendingReset = false;
		loadingMore = false;
	}

	private void delayedRefresh(long delay) {
		// Starts the first load shortly after the view is set up
		listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadFirstPage();
			}
		}, delay);
	}

	/**
	 * Called on each scroll-state change. Going idle applies any held page in cache-refreshable
	 * mode, clears pendingReset and calls onListIdle; any other state marks pendingReset in that
	 * mode, and a touch scroll also calls onListScrolled.
	 */
	protected void updateLoadingState(boolean isLoadCompleted, boolean canLoadMore) {
		if (isLoadCompleted) {
			if (isCacheRefreshable()) {
                if (listData != null) {
                    adapter.setData(listData);
                    listData = null;
                }

				pendingReset = false;
			}

			onListIdle();

		} else {
			if (isCacheRefreshable()) {
				pendingReset = true;
			}

			if (canLoadMore) {
				onListScrolled();
			}
		}
	}

	/**
	 * Saves the list's instance state each time it becomes idle so restoreScrollState can return
	 * to it.
	 */
	public void handleScrollState(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			savedScrollState = listView.onSaveInstanceState();
		}

		updateLoadingState(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
				AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState);
	}

	/**
	 * Example with the default gap 15: first 31 plus visible 6 gives lastItemPosition 37; with
	 * totalItemCount 52, 37 >= 52 - 15 holds, so if 52 exceeds lastItemCount the next page is
	 * requested and lastItemCount becomes 52, blocking repeats until the count grows. Without
	 * cache refresh the request waits until the last item is visible, that is lastItemPosition
	 * equal to totalItemCount.
	 */
	public void handleScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int lastItemPosition = firstVisibleItem + visibleItemCount;
		// Runs before the paging checks so a cleared failure lets this same event request again.
		retryScrollLoad(lastItemPosition, totalItemCount);
		if (hasMoreData()) {
			if (isCacheRefreshable()) {
				// At the very end in cache-refreshable mode, any held page is shown and a request
				// is made only while loadingMore is false; this branch does not check
				// lastItemCount.
				if (lastItemPosition == totalItemCount && adapter.getCount() > 0) {
                    if (listData != null) {
                        adapter.setData(listData);
                        listData = null;
                    }

                    if (!loadingMore) {
                        updateFilterVisibility();
                    }

				} else if ((lastItemPosition >= totalItemCount - getPreLoadGap() && adapter.getCount() > 0)
						&& totalItemCount > lastItemCount) {
					loadingMore = true;
					lastItemCount = totalItemCount;
					updateFilterVisibility();
				}

			} else if (lastItemPosition == totalItemCount && adapter.getCount() > 0 && totalItemCount > lastItemCount) {
				lastItemCount = totalItemCount;
				updateFilterVisibility();
			}
		}
	}

	protected int getFilterWidth() {
        return LayoutParams.MATCH_PARENT;
	}

	protected int getFilterHeight() {
        return LayoutParams.WRAP_CONTENT;
	}
	
	/**
	 * The header spacer and footer are added before setAdapter, which older ListView versions
	 * require for them to show.
	 */
	protected void setupListView() {
		final AbsListView list = listView;

		LinearLayout footerLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		footerLayout.addView(bottomView, lp);

		addHeaderPlaceholder(list);
		addFooter(list, footerLayout);

		list.setAdapter(adapter);
		list.setVerticalScrollBarEnabled(false);
		list.setOnScrollListener(scrollListener);
	}

	/**
	 * Requests the next page if this tab allows loading more
	 */
	private void updateFilterVisibility() {
		if (canLoadMore()) {
			getFetchHelper().loadNextPage();
		}
	}

	/**
	 * Adds a 48dp spacer above the rows, for ListView only; grid lists get no spacer.
	 */
	protected void addHeaderPlaceholder(AbsListView list) {
		View spacer = new View(getContext());
		spacer.setBackground(getResources().getDrawable(R.color.home_feature_background));
		spacer.setMinimumHeight((int)ScreenUtils.dp(48));
		if (list instanceof ListView) {
			((ListView)list).addHeaderView(spacer);
		}
	}

	/**
	 * Only ListView and HeaderAndFooterGridView accept the footer; for any other list type the
	 * footer, and with it the loading and end tips, never appears.
	 */
	protected void addFooter(View list, View footerLayout) {
		if (list instanceof ListView) {
			((ListView)list).addFooterView(footerLayout);
		} else if (list instanceof HeaderAndFooterGridView) {
			((HeaderAndFooterGridView)list).addFooterView(footerLayout);
		}
	}

	protected boolean canLoadMore() {
		return true;
	}

	protected boolean isCacheRefreshable() {
		return false;
	}

	/**
	 * Shows the full loading tip and clears empty tips and the feedback view before a first-page
	 * load.
	 */
	protected void showLoadingTips() {
		TipsViewHelper.createTipsView(listView, TipsType.LOADING);
		EmptyTipsHelper.removeEmpty(listView);
		showCategoryFilter();
	}

	protected void fetchData() {
		getFetchHelper().reload();
	}

	protected boolean canStartLoad() {
		return true;
	}

	/**
	 * The message comes from getEmptyTipsString, so subclasses can change the text without
	 * overriding this method.
	 */
	protected void showEmptyTips() {
		EmptyTipsHelper.showEmpty(listView, ResourceUtils.getString(getEmptyTipsString()), null);
		emptyTipsShown = true;
		showAreaFilter();
	}

	// Shows the feedback view below the list
	private void showAreaFilter() {
		// Detaches feedbackView from any earlier parent, then adds it to the list's parent at top
		// center with a 60dp top margin. The reported count is the item count plus one, e.g. 4
		// items gives "5", or 1 when the adapter has no data.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params.topMargin = ScreenUtils.dp2px(60, getContext());

		if (feedbackView == null){
			feedbackView = new HomeFeedbackView(getContext());
		}

		try {
			ViewGroup p = (ViewGroup)feedbackView.getParent();
			if (p != null) {
				p.removeView(feedbackView);
			}
		} catch(Exception e) {
			Log.v("showFeedback", e.getMessage());
		}

		ViewGroup p = (ViewGroup)listView.getParent();
		if (p != null) {
			p.addView(feedbackView, params);
		}

		if (adapter.getData() != null) {
			trackPageEvent(adapter.getData().size() + 1);
			feedbackView.setTabInfo(this, pageSource, (adapter.getData().size() +1 )+"");
		} else {
			trackPageEvent(1);
			feedbackView.setTabInfo(this, pageSource, 1+"");
		}
	}

	// Removes the feedback view from the list's parent
	private void showCategoryFilter() {
		ViewGroup p = (ViewGroup) listView.getParent();
		if (p != null) {
			if (feedbackView != null) {
				p.removeView(feedbackView);
			}
		}
	}
	
	protected int getEmptyTipsString() {
		return R.string.base_default_no_content;
	}

	/**
	 * Retry shows a Wi-Fi toast when Wi-Fi is off, but reloads the first page in either case.
	 */
	protected void showErrorTips() {
		EmptyTipsHelper.showError(listView, new GalvalioEmptyView.OnRetryListener() {
			@Override
			public void onRetry() {
				if(!NetworkUtils.isWifiOpen()) {
					ToastUtils2.showToast(R.string.app_wifi_isopen);
				}
				loadFirstPage();
			}
		});
		showAreaFilter();
	}

	/**
	 * Hides the footer and shows a Snackbar with a retry action when findRootGroup finds an
	 * ancestor for it, otherwise a toast. Retry clears pendingLoad and replays the idle scroll
	 * state, which applies held data and calls onListIdle; the next page itself is requested again
	 * by scrolling once retryScrollLoad re-arms paging.
	 */
	protected void showLoadMoreError() {
		bottomView.setVisibility(GONE);
		if(listView != null && findRootGroup(listView) != null){
			Snackbar.make(listView, R.string.loading_more_error, Snackbar.LENGTH_LONG).setAction(R.string.retry, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pendingLoad = false;
					handleScrollState(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
				}
			}).show();
		}else {
			ToastUtils2.showToast(R.string.loading_more_error);
		}
	}

	/**
	 * Walks up from view: returns the first CoordinatorLayout or the FrameLayout with id
	 * android.R.id.content; otherwise the last other FrameLayout passed on the way up, or null
	 * when there was none.
	 */
	private static ViewGroup findRootGroup(View view) {
		if(view == null){
			return null;
		}
		View group = view;
		ViewGroup viewGroup = null;
		do {
			if (group instanceof CoordinatorLayout) {
				return (ViewGroup)group;
			}
			else if(group instanceof FrameLayout){
				final int id = group.getId();
				if (id == android.R.id.content) {
					return (ViewGroup)group;
				} else {
					viewGroup = (ViewGroup)group;
				}
			}
			if (group != null) {
				final ViewParent parent = group.getParent();
				group = (parent instanceof View) ? (View)parent : null;
			}

		} while (group != null);

		return viewGroup;
	}

	protected boolean getNeedReStoreScrollState(){
		return false;
	}

	protected boolean getHasFilter() {
		return false;
	}

	protected int getInitPage() {
		return 0;
	}

	/**
	 * A zero page size makes createFetchHelper use the PageLoader constructor without a size;
	 * retryScrollLoad subtracts this value from lastItemCount.
	 */
	protected int getPageSize() {
		return 20;
	}
	
	/**
	 * When a new page should be loaded when there are gap items above end
	 */
	protected int getPreLoadGap() {
		return 15;
	}
	
	protected void initFooterTips(View footerTipsView) {
		TipsViewHelper.createTipsView(footerTipsView, TipsType.LOADING_MORE);
	}

	// Shows the feedback or "no more data" footer
	protected void showSubCategoryFilter() {
		bottomView.setVisibility(VISIBLE);
		TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.LOADING_MORE);
		// With one or two items the footer offers feedback, passing the count plus one (2 items
		// gives "3") and sending a tracking event; with no items or three and more it shows the
		// no-more-data tip.
		if (adapter != null && !CollectionUtils.isEmpty(adapter.getData()) && adapter.getData().size() < 3) {
			View view = TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.HOME_FEEDBACK);
			try {
				updateFeedbackCount((ViewGroup)view, adapter.getData().size() + 1);
			} catch (Exception ignored) {
			}
			trackPageEvent(adapter.getData().size() + 1);
		} else {
			TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
		}
	}

	/**
	 * Accepts the feedback view itself or a container whose direct children include one; deeper
	 * nesting is not searched. The caller ignores any exception thrown here.
	 */
	private void updateFeedbackCount(ViewGroup view, int n) {
		if (view == null) {
			return;
		}
		if (!(view instanceof HomeFeedbackView)) {
			for (int i = 0; i < view.getChildCount(); i++) {
				View child = view.getChildAt(i);
				if (child instanceof HomeFeedbackView) {
					((HomeFeedbackView) child).setTabInfo(this, this.pageSource, n+"");
					return;
				}
			}
			return;
		}
		((HomeFeedbackView) view).setTabInfo(this, this.pageSource, n+"");
	}

	/**
	 * Picks the exposure tracker from the concrete subclass type; other subclasses send nothing.
	 */
	private void trackPageEvent(int n) {
		if (this instanceof StoreShoppingListView || this instanceof StoreMovieCinemaListView
				|| this instanceof StoreSquareListView) {
			HomeTrackUtils.trackShopSuggestExposure(null, null, pageSource, n + "");
		} else if (this instanceof FindCouponListView) {
			HomeTrackUtils.trackPromoSuggestExposure(null, null, pageSource, n + "");
		} else if (this instanceof FindGoodsListView) {
			HomeTrackUtils.trackProductSuggestExposure(null, null, pageSource, n + "");
		}

	}

	protected void showFooterTips() {
		showSubCategoryFilter();
	}

	/**
	 * Returns the footer to the loading-more state, removing both end-of-list tips first so only
	 * one tip shows.
	 */
	protected void showIdleFooter() {
		bottomView.setVisibility(VISIBLE);
		TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.HOME_FEEDBACK);
		TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
		TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
	}
	
	/**
	 * Empty pages are split by position: the first page shows the empty tips, later ones the end
	 * footer. A non-empty page is merged with the current adapter data; in cache-refreshable mode
	 * it is applied at once only for the first page or when pendingReset is false, otherwise it
	 * waits in listData.
	 */
	protected void handleLoadSuccess(int requestPage, int page, List<M> more) {
		TipsViewHelper.removeTips(listView, TipsType.LOADING);
		if (!CollectionUtils.isEmpty(more)) {
			EmptyTipsHelper.removeEmpty(listView);
			showCategoryFilter();

            listData = CollectionUtils.merge(adapter.getData(), more, Integer.MAX_VALUE);

			if (isCacheRefreshable()) {
				if (page == getInitPage() || !pendingReset) {
                    adapter.setData(listData);
                    listData = null;
				}
			} else {
                adapter.setData(listData);
                listData = null;
			}
			
			// more is non-empty here, so hasData becomes true; the footer then shows loading-more
			// whenever hasMoreData holds.
			updateHasData(more.size(), requestPage);
			if (hasMoreData()) {
				showIdleFooter();
			} else {
				showFooterTips();
			}
		} else {
			if (page == getInitPage()) {
				showEmptyTips();
			} else {
				showFooterTips();
			}
		}
		// scheduleReload is an empty hook subclasses can use to start follow-up work once rows
		// exist.
		if(null != adapter.getData() && adapter.getData().size() > 0)
			scheduleReload(adapter.getData());
	}

	protected void scheduleReload(List<M> data) {
	}

	protected List<M> mergeItems(List<M> origin, List<M> more) {
		return origin;
	};

	protected List<M> reloadItems(int page, int pageSize, Map<String, Object> params) {
		return null;
	};
	
	/**
	 * First-page failures replace the list content with error tips; later failures keep the rows,
	 * report the error and set loadMoreFailed.
	 */
	protected void handleLoadError(int requestPage, int page) {
		if (page == getInitPage()) {
			showErrorTips();
			TipsViewHelper.removeTips(listView, TipsType.LOADING);
		} else {
			showLoadMoreError();
			loadMoreFailed = true;
		}
	}

	/**
	 * After a failed load-more, scrolling back so the last visible position is more than two items
	 * above the end re-arms paging: lastItemCount drops by the page size, e.g. 52 - 20 = 32, so
	 * the next approach to the end passes the count check, and the loading footer returns.
	 */
	private void retryScrollLoad(int lastItemPosition, int totalItemCount) {
		if (loadMoreFailed && lastItemPosition < totalItemCount - 2) {
			loadMoreFailed = false;
			lastItemCount = lastItemCount - getPageSize();
			showIdleFooter();
		}
	}

	private void updateHasData(int size, int page) {
		if (size < 1) {
			hasData = false;
		} else {
			hasData = true;
		}
	}

	/**
	 * True while hasData holds or the subclass reports a filter through getHasFilter.
	 */
	protected boolean hasMoreData() {
		return hasData || getHasFilter();
	}
	
	/**
	 * Moves the main loader back to the initial page and zeroes lastItemCount so scrolling can
	 * request again; adapter data is left to reset.
	 */
	protected void reloadFromStart() {
		getFetchHelper().setPage(getInitPage());
		lastItemCount = 0;
	}

	public boolean isScrollAtTop() {
		return getListView() != null ? DragLayoutHelper.isAtTop(getListView()) : false;
	}

	protected void onListIdle() {
	}

	protected void onListScrolled() {
	}

	/**
	 * Lazily creates the main loader on first use; every paging path goes through here.
	 */
	protected PageLoader<M> getFetchHelper() {
		if (fetchHelper == null) {
			fetchHelper = createFetchHelper();
		}
		return fetchHelper;
	}

	protected PageLoader<M> createFetchHelper() {
		PageLoader<M> loader = null;
		if (getPageSize() != 0) {
			loader = new PageLoader<M>(createFetchDataSource(), fetchDataSourceListener, getPageSize());
		} else {
			loader = new PageLoader<M>(createFetchDataSource(), fetchDataSourceListener);
		}
		loader.setPage(getInitPage());
		return loader;
	}

	protected boolean isAutoRefreshEnabled() {
		return true;
	}

	/**
	 * When a header exists and auto refresh is on, the page comes from loadModelList, which also
	 * stores the whole model, and dataCallBackListener is notified on the main thread if that
	 * model reports success; otherwise loadItems supplies the list. Any exception yields an empty
	 * list instead of reaching the loader.
	 */
	protected DataSource<M> createFetchDataSource() {
		return new DataSource<M>() {
			@Override
			protected List<M> fetchPage(int request, int size) {
				List<M> dataList;

				try {
					if (null != headView) {
						if (isAutoRefreshEnabled()) {
							dataList = loadModelList(request, size, requestParams.getParamMap());
							ToastUtils2.runOnMain(new Runnable() {
								@Override
								public void run() {
									if (dataCallBackListener != null && getBuilderData() != null && getBuilderData().isSuccess()) {
										dataCallBackListener.onDataReceived(getBuilderData());
									}
								}
							});
						} else {
							dataList = loadItems(request, size, requestParams.getParamMap());
						}
					} else {
						dataList = loadItems(request, size, requestParams.getParamMap());
					}
				} catch (Exception ignored) {
					dataList = new ArrayList<M>();
				}

				return dataList;
			}
		};
	}

	protected PageLoader<M> getStatusFetchHelper() {
		if (statusFetchHelper == null) {
			statusFetchHelper = createStatusFetchHelper();
		}
		return statusFetchHelper;
	}

	/**
	 * The status loader always starts at page 0 and is built without a page size argument.
	 */
	protected PageLoader<M> createStatusFetchHelper() {
		DataSource<M> statusDataSource = new DataSource<M>() {
			@Override
			protected List<M> fetchPage(int request, int size) {
				return reloadItems(request, size, statusParams.getParamMap());
			}
		};

		final PageLoader<M> statusFetchHelper = new PageLoader<M>(statusDataSource, statusFetchListener);
		statusFetchHelper.setPage(0);
		return statusFetchHelper;
	}

	/**
	 * canStartLoad lets a subclass veto both the loading tip and the fetch.
	 */
	public void loadFirstPage() {
		if (canStartLoad()) {
			showLoadingTips();
			fetchData();
		}
	}

	public void restoreScrollState() {
		if (savedScrollState != null) {
			listView.onRestoreInstanceState(savedScrollState);
		}
	}

	protected AbstractHomeListModel<M> getBuilderData() {
		return builderData;
	}

	protected AbstractHomeListModel<M> loadModel(int page, int pageSize, Map<String, Object> params) {
		return null;
	}

	/**
	 * Returns null when loadModel, which returns null by default, gives no model.
	 */
	protected List<M> loadModelList(int page, int pageSize, Map<String, Object> params) {
		builderData = loadModel(page, pageSize, params);
		return null != builderData ? builderData.getList() : null;
	}

	public void setOnHeadersItemClickListener(OnHeadersItemClickListener listener) {
		this.headersItemClickListener = listener;
	}

	public void setOnDataCallBackListener(OnDataCallBackListener listener) {
		this.dataCallBackListener = listener;
	}

	public void setOnListViewScrollListener(OnListViewScrollListener listener) {
		this.listViewScrollListener = listener;
	}

	/**
	 * Ignores null or empty params; otherwise swaps in the adapter from createAdapter(params),
	 * which returns null unless overridden, and sets it on the list.
	 */
	public void setAdapterParams(Map<String, Object> params) {
		if (params == null || params.size() < 1) {
			return;
		}
		adapter = createAdapter(params);
		listView.setAdapter(adapter);
	}

	protected BaseListAdapter2<M> createAdapter(Map<String, Object> params) {
		return null;
	}

	protected abstract  BaseListAdapter2<M> createAdapter();

	protected abstract AbsListView createListView(Context context, AttributeSet attrs, int defStyle);

	protected abstract LinearLayout createHeaderView(Context context);

	protected abstract List<M> loadItems(int page, int pageSize, Map<String, Object> params);

	/**
	 * Unlike setParams, adds to the existing status parameters without clearing them, so keys from
	 * earlier calls remain.
	 */
	private void setStatusParams(Map<String, Object> params) {
		if (params == null || params.size() < 1) {
			return;
		}
		statusParams.putAll(params);
	}

	/**
	 * Replaces all request parameters; null or empty input keeps the previous ones.
	 */
	public void setParams(Map<String, Object> params) {
		if (params == null || params.size() < 1) {
			return;
		}
		requestParams.clear();
		requestParams.putAll(params);
	}

	/**
	 * Order: new params, cleared state and adapter, loader back to the first page, then reload;
	 * loadFirstPage then shows the loading tip and, if canStartLoad allows, reloads again through
	 * fetchData.
	 */
	public void refreshWithParams(Map<String, Object> params) {
		setParams(params);
		reset();
		reloadFromStart();
		getFetchHelper().reload();
		loadFirstPage();
	}

	public void refresh() {
		reset();
		reloadFromStart();
		getFetchHelper().reload();
		loadFirstPage();
	}

	/**
	 * Null or empty params return early, so no status reload starts.
	 */
	public void refreshStatus(Map<String, Object> params) {
		if (params == null || params.size() < 1) {
			return;
		}
		setStatusParams(params);
		getStatusFetchHelper().reload();
	}

	/**
	 * Returns every paging flag to its starting value and empties the adapter; the loader page is
	 * not touched here, which is why refresh calls reloadFromStart next.
	 */
	public void reset() {
		builderData = null;
		listData=null;
		lastItemCount =0;
		loadingMore = false;
		pendingReset = false;
		pendingLoad = false;
		loadMoreFailed = false;
		hasData = true;
		savedScrollState = null;
		adapter.setData(null);
	}

	public abstract void onTabChanged(int index);

	public abstract void bindModel(AbstractHomeListModel data);

	public abstract void onViewReady();

	public abstract int getViewMemSize();

	public AbsListView getListView() {
        return listView;
    }

	public List<M> getListData() {
		return null == adapter ? null : adapter.getData();
	}

	public interface OnHeadersItemClickListener {
		void onHeaderItemClick(ExpandPopTabView expandtab, View view);
	}

	public interface OnDataCallBackListener {
		void onDataReceived(AbstractHomeListModel data);
	}

	public interface OnListViewScrollListener{
		void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	/**
	 * After the popup closes, puts the header back into the mask and restores the transparent mask
	 * and the normal filter background.
	 */
	@Override
	public void onPopupDismissed() {
		maskContainer.removeAllViews();
		LinearLayout.LayoutParams lp = getHeadLayoutParams();
		maskContainer.addView(headView, lp);

		filterTab.setBackgroundResource(R.drawable.home_filter_bg);
		maskContainer.getBackground().setAlpha(0);
	}

	/**
	 * The clicked view must be a ToggleButton whose tag is an Integer tab index, or the casts
	 * throw. The mask is darkened and the header re-added after a 100 ms timer observed on the
	 * main thread.
	 */
	@Override
	public void onPopupClick(View view) {
		// 上层使用
		if (null != headersItemClickListener) {
			headersItemClickListener.onHeaderItemClick(filterTab, view);
		}

		ToggleButton toggleButton = (ToggleButton) view;
		onTabChanged((Integer) toggleButton.getTag());

		// Shows the mask and the popup header style after a short delay
		Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
			@Override
			public void call(Long ignored) {
				filterTab.setBackgroundResource(R.drawable.home_filter_corner_bg);
				maskContainer.setBackground(getResources().getDrawable(R.drawable.bg_black_mask));
				maskContainer.getBackground().setAlpha(255);

				LinearLayout.LayoutParams lp = getHeadLayoutParams();
				maskContainer.removeAllViews();
				maskContainer.addView(headView, lp);
			}
		});
	}

}
