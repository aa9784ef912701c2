/*
 * Abstract paged list screen: a subclass supplies rows through loadStores, an adapter through
 * createAdapter and header views through addHeaderViews. The base class handles pull-to-refresh,
 * loading the next page at the bottom, empty, error and end-of-list states, and a back-to-top
 * button. Requests go through a lazily built PageLoader whose DataSource calls loadStores and
 * whose callback routes into onPageLoaded or onPageLoadFailed. The hasMore flag, read through
 * canLoadMore, gates next-page loads: it is cleared before each request, set from whether each
 * returned page has items, and forced back on by the retry paths.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.o2o.business.home.view.FeedbackView;
import com.galvalio.o2o.business.home.view.NormalSwipeLayout;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class NormalListFragment<M extends BaseModel> extends AsyncLoadFragment {

    /**
     * Built in setupList; onPageLoaded merges each new page into its items and dispatchScroll
     * reads its count.
     */
    protected BaseListAdapter<M> adapter;
    /**
     * Cleared before every request so that repeated scroll callbacks cannot start a second load
     * while one is pending.
     */
    protected boolean hasMore = false;
    /**
     * Set by showEmpty and cleared on every successful page, before onPageLoaded runs.
     */
    protected boolean emptyShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onStartLoading() {
        // Blocks load-more until the first page answers; getLoader creates the loader on first
        // use.
        hasMore = false;
        getLoader().reload();
    }

    protected NormalSwipeLayout swipeLayout;
    protected FrameLayout listContainer;
    protected LinearLayout headerLayout;
    protected ListView listView;
    protected ImageButton fab;
    protected CommonBottomView bottomView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Despite the name, loadArguments builds the views, refresh, list and fab; it reads no
        // arguments.
        loadArguments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_normal_list;
    }

    private void loadArguments() {
        // Order matters: setupRefresh, setupList and setupFab all use the views that initViews
        // looks up, and setupList also needs headerLayout.
        initViews();
        setupRefresh();
        setupList();
        setupFab();
    }

    protected void initViews() {
        swipeLayout = (NormalSwipeLayout) mContentView.findViewById(R.id.swipe_refresh_layout);
        listContainer = (FrameLayout) mContentView.findViewById(R.id.list_container);
        listView = (ListView) mContentView.findViewById(R.id.listview);
        // Tells the swipe layout which list it wraps.
        swipeLayout.setAbsListView(listView);
        fab = (ImageButton) mContentView.findViewById(R.id.fab);
        // Header container is created in code rather than inflated; setupHeader lets the subclass
        // fill it and then attaches it to the list.
        headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
    }

    protected void setupRefresh() {
        Resources res = getResources();
        swipeLayout.setColorSchemeColors(res.getColor(R.color.refresh_color_1),
                res.getColor(R.color.refresh_color_2), res.getColor(R.color.refresh_color_3),
                res.getColor(R.color.refresh_color_4));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // Hides back-to-top while the list reloads; dispatchScroll shows it again once the
                // list scrolls far enough.
                if(fab != null)
                    fab.setVisibility(View.GONE);
            }
        });
    }

    protected void setupList() {
        // The adapter must exist before setupHeader and setupFooter, and the header and footer are
        // added before setAdapter, which older platform versions require.
        adapter = createAdapter();
        setupHeader();
        setupFooter();
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                dispatchScrollState(absListView, i);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                dispatchScroll(absListView, i, i1, i2);
            }
        });
    }
    
    protected void setupFooter() {
        bottomView = CommonBottomView.inflate(getContext());
		// The footer starts with the loading-more tip but stays hidden until a page result calls
		// showEndFooter or updateFooter.
		TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
        bottomView.setVisibility(View.GONE);
        // The bottom view is wrapped in a LinearLayout so that its centering layout params apply
        // inside the list footer.
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(bottomView, params);
        listView.addFooterView(layout);
    }
    
    protected void setupHeader() {
        addHeaderViews(headerLayout);
        listView.addHeaderView(headerLayout);
    }

    /**
     * Optional extra listener; scroll events are forwarded to it after this class's own handling.
     */
    private AbsListView.OnScrollListener scrollListener;
    
    private void dispatchScrollState(AbsListView absListView, int scrollState) {
        if(scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }
    
    protected int firstVisibleItem = 0;
    
    private void dispatchScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(canLoadMore()) {
            // The end of the list is reached when the last visible index equals the total, which
            // counts the header and footer rows. For example, first 30, visible 4 and total 34
            // loads more. loadMore then clears hasMore, so further callbacks at the same spot do
            // nothing until a page result arrives.
            if(visibleItemCount + firstVisibleItem == totalItemCount && adapter.getCount() > 0) {
                loadMore();
            }
        }
        
		// Kept in a field for subclasses; it holds the position from the latest scroll callback.
		this.firstVisibleItem = firstVisibleItem;
        // the back-to-top button only shows once the list has scrolled far enough
        if (firstVisibleItem + visibleItemCount >= 12) {
        	if(fab != null)
        		fab.setVisibility(View.VISIBLE);
        } else {
        	if(fab != null)
        		fab.setVisibility(View.GONE);
        }

        if(scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

	@Override
	protected void onPrepareLoading() {
		// Runs before each request: it shows the loading tip and clears any empty view left by an
		// earlier result.
		showLoading(true);
		EmptyTipsHelper.removeEmpty(listView);
	    if (isLoadMoreEnabled()) {
	        hideFeedback();
	    }
	}

	protected void loadMore() {
		if (canLoadMore()) {
			// Cleared before loadNext so that only a page result or a retry can turn it back on.
			hasMore = false;
			getLoader().loadNext();
		}
	}

	protected void refresh() {
		hasMore = false;
		// The page is rewound to getStartPage before reload, so a pull-to-refresh starts from the
		// first page instead of the last page loaded.
		resetPaging();
		getLoader().reload();
	}

	protected void resetPaging() {
		getLoader().setPage(getStartPage());
	}

	PageLoader<M> loader;

	protected PageLoader<M> getLoader() {
		if (loader == null) {
			loader = createLoader();
		}
		return loader;
	}

	protected PageLoader<M> createLoader() {
        PageLoader<M> ret;
        // A page size of 0 falls back to the constructor without a size, which leaves the size to
        // PageLoader.
        if(getPageSize() != 0) {
        	ret = new PageLoader<M>(createDataSource(), loadCallback, getPageSize());
        } else {
        	ret = new PageLoader<M>(createDataSource(), loadCallback);
        }
		// The first load then asks for getStartPage.
		ret.setPage(getStartPage());
		return ret;
	}

	protected DataSource<M> createDataSource() {
		return new DataSource<M>() {
			@Override
			protected List<M> fetchPage(int pageSize, int page) {
				List<M> list;
				try {
					list = loadStores(pageSize, page);
					// A null result or any exception from loadStores becomes an empty list, so
					// nothing escapes fetchPage and errors look like an empty page.
					if (list == null) {
						list = new ArrayList<>();
					}
				} catch (Exception e) {
					list = new ArrayList<>();
				}
				return list;
			}
		};
	}

	private DataSource.DataSourceCallback<M> loadCallback = new DataSource.DataSourceCallback<M>() {

		@Override
		public void onSuccess(int pageSize, int page, List<M> list) {
			emptyShown = false;
			onPageLoaded(pageSize, page, list);
		}

		@Override
		public void onFailure(int pageSize, int page) {
			onPageLoadFailed(pageSize, page);
		}
	};

	protected void onPageLoaded(int pageSize, int page, List<M> newItems) {
		// The callback can arrive after the fragment is detached; touching views or resources then
		// is skipped.
		if (!isAdded()) {
			return;
		}
		showLoading(false);
        if (isLoadMoreEnabled()) {
		    hideFeedback();
        }
		stopRefreshing();
		// Any non-empty page sets hasMore, so load-more stops only after a page comes back empty.
		updateHasMore(newItems);
		if (!CollectionUtils.isEmpty(newItems)) {
		    EmptyTipsHelper.removeEmpty(listView);
			// The merge offset is the number of items on earlier pages. For example, page 2 with
			// start page 0 and size 20 gives (2 - 0) * 20 = 40.
			List<M> content = CollectionUtils.merge(adapter.getItems(), newItems, (page - getStartPage()) * pageSize);
			adapter.setItems(content);
			// hasMore was just set true, so with the default canLoadMore this branch is always
			// taken; updateFooter runs here only if a subclass narrows canLoadMore.
			if (canLoadMore()) {
				showEndFooter();
			} else {
				updateFooter();
			}
		} else if (page == getStartPage()) {
			showEmpty();
		} else {
			updateFooter();
		}
	}

	protected void onPageLoadFailed(int pageSize, int page) {
		showLoading(false);
		stopRefreshing();
		if (page == getStartPage()) {
			// With rows already on screen from an earlier load, the failure is only toasted.
			// hasMore is turned back on so that scrolling to the bottom tries again.
			if (adapter.getCount() > 0) {
				ToastUtils2.show(R.string.network_exception);
				hasMore = true;
			} else {
				showEmptyState();
			}
		} else {
			// A failed later page keeps the loaded rows and offers a retry through
			// showLoadMoreError.
			showLoadMoreError();
		}
	}

	protected void showLoading(boolean loading) {
        if(loading)
        	TipsViewHelper.createTipsView(listView, TipsType.LOADING);
        else
        	TipsViewHelper.removeTips(listView, TipsType.LOADING);
	}

    /**
     * Called on the loader's fetch path with the size and page number; it may return null or
     * throw, and both become an empty page.
     */
    protected abstract List<M> loadStores(int pageSize, int page);

	protected abstract BaseListAdapter<M> createAdapter();

    /**
     * Fills the header container once, before it is attached to the list in setupHeader.
     */
    protected abstract void addHeaderViews(LinearLayout layout);

	protected void stopRefreshing() {
		swipeLayout.setRefreshing(false);
	}

    protected void showEmpty() {
        // Uses the subclass's empty text resource, with null passed for the last argument.
        EmptyTipsHelper.showEmpty(listView, ResourceUtils.getString(getEmptyTextResId()), null);
        emptyShown = true;
        if (isLoadMoreEnabled()) {
            showFeedback();
        }
    }

    protected int getEmptyTextResId() {
        return R.string.base_default_no_content;
    }

	protected void updateFooter() {
		// Swaps the loading-more tip for an end tip. With load-more enabled and only 1 or 2 items
		// it shows the feedback tip; 0 items or 3 or more show the no-more-data tip.
		bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.LOADING_MORE);
		if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems()) && adapter.getItems().size() < 3 && isLoadMoreEnabled()) {
			TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.HOME_FEEDBACK);
		} else {
			TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
		}
	}

    protected void showEndFooter() {
	    bottomView.setVisibility(View.VISIBLE);
        // The feedback tip is added by updateFooter only when load-more is enabled, so it is
        // removed only in that case.
        if (isLoadMoreEnabled()) {
            TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.HOME_FEEDBACK);
        }
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
    }

	protected void showEmptyState() {
	    // Two versions of the empty view: a plain one with feedback when the network is up, and a
	    // fixed no-network message with its icon otherwise.
	    if (NetworkUtils.isNetworkAvailable()) {
            EmptyTipsHelper.showEmpty(listView, new GalvalioEmptyView.OnRetryListener() {
                
                @Override
                public void onRetry() {
                    // Retry still calls requestLoad when offline; the toast only reports that the
                    // network is off.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils2.show(R.string.app_wifi_isopen);
                    }
                    requestLoad();
                }
            });
            if (isLoadMoreEnabled()) {
                showFeedback();
            }
	    } else {
            EmptyTipsHelper.showEmpty(listView, "还没有链接网络哦~", R.drawable.icon_common_no_network, new GalvalioEmptyView.OnRetryListener() {
                
                @Override
                public void onRetry() {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils2.show(R.string.app_wifi_isopen);
                    }
                    requestLoad();
                }
            });
	    }
	}

	protected void showLoadMoreError() {
        if(listView != null) {
            Snackbar.make(listView, R.string.loading_more_error, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // loadMore does nothing while canLoadMore is false, so the retry turns
                            // hasMore back on first.
                            hasMore = true;
                            loadMore();
                        }
                    }).show();
        }
        // The footer drops its loading-more tip and shows an end tip behind the snackbar.
        updateFooter();
	}

	private void updateHasMore(List<M> newItems) {
		// An empty or null page clears hasMore; any item sets it.
		hasMore = !CollectionUtils.isEmpty(newItems);
	}

	/**
	 * Page numbering base. Both the merge offset and the empty versus end-of-list check in
	 * onPageLoaded compare against it.
	 */
	protected int getStartPage() {
		return 0;
	}

	protected int getPageSize() {
		return 20;
	}

    /**
     * Defaults to false. Feedback views and feedback footer tips appear only when a subclass
     * returns true.
     */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

	protected boolean canLoadMore() {
		return hasMore;
	}
	
    private FeedbackView feedbackView;

    protected void showFeedback() {
        if (isAdded()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The feedback view sits at the top center of the list container, 60 dp down.
            params.topMargin = ScreenUtils.dpToPx(60.0F, AppContextHolder.getContext());
            if (feedbackView == null) {
                if (getContext() != null) {
                    feedbackView = new FeedbackView(getContext());
                }
            }
            try {
                // A view can have only one parent, so it is removed from any earlier parent before
                // being added again; this also makes repeat calls safe.
                ViewGroup vg = (ViewGroup) feedbackView.getParent();
                if (vg != null) {
                    vg.removeView(feedbackView);
                }
            } catch (Exception e) {
                Log.v("showFeedback", e.getMessage());
            }

            listContainer.addView(feedbackView, params);
        }
    }

    protected void hideFeedback() {
        if (listContainer != null && feedbackView != null) {
            // The view is kept after removal, so showFeedback reuses the same instance.
            listContainer.removeView(feedbackView);
        }
    }

    private void setupFab() {
        if(fab != null)
            fab.setOnClickListener(new BackToTopClickListener(this));
    }

    protected void scrollToTop() {
        // Jumps to position 0, the header row, without animation, and hides the button until
        // dispatchScroll passes the threshold again.
        listView.setSelection(0);
        if(fab != null)
            fab.setVisibility(View.GONE);
    }
}
