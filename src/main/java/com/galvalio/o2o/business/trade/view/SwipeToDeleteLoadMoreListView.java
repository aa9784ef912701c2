/*
 * Wraps a SwipeToDeleteListView in PullToRefreshBase and adds a second pair of loading layouts
 * inside the list itself. The header is attached when the list is created, and the footer on the
 * first setAdapter. Label and drawable setters are copied onto these in-list layouts for the
 * directions the mode allows. When the base shows its view while refreshing and the adapter has
 * rows, onRefreshing hides the base's own layout and shows the in-list one, and onReset swaps them
 * back.
 */
package com.galvalio.o2o.business.trade.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.AbsPullToRefreshAnimationLayout;
import com.handmark.pulltorefresh.library.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

/**
 * 上拉加载更多、下拉刷新的ListView
 * 
 */
public class SwipeToDeleteLoadMoreListView extends PullToRefreshBase<SwipeToDeleteListView> {

    /**
     * Set in initRefreshableView; the header and footer count methods return 0 while it is still
     * null.
     */
    private SwipeToDeleteListView listView;
    /**
     * Created together with the list but added as a footer only in InternalListView.setAdapter.
     */
    private FrameLayout footerContainer;
	/**
	 * In-list loading layouts, separate from the base class's getHeaderLayout and getFooterLayout.
	 */
	private AbsPullToRefreshAnimationLayout headerLoadingLayout;
	private AbsPullToRefreshAnimationLayout footerLoadingLayout;

    public SwipeToDeleteLoadMoreListView(Context context) {
        super(context);
        // Scrolling stays enabled during a refresh.
        setDisableScrollingWhileRefreshing(false);
    }

    public SwipeToDeleteLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisableScrollingWhileRefreshing(false);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The cast holds because createListView always returns an InternalListView or its
        // subclass.
        return ((InternalListView) getRefreshableView()).getContextMenuInfo();
    }

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		super.setLastUpdatedLabel(label);
		if (headerLoadingLayout != null) {
			headerLoadingLayout.setSubHeaderText(label);
		}
		if (footerLoadingLayout != null) {
			footerLoadingLayout.setSubHeaderText(label);
		}
	}

	@Override
	public void setLoadingDrawable(Drawable drawable, Mode mode) {
		super.setLoadingDrawable(drawable, mode);
		// Only the layouts for directions the mode allows are changed; the label setters below
		// follow the same rule.
		if (headerLoadingLayout != null && mode.canPullDown()) {
			headerLoadingLayout.setLoadingDrawable(drawable);
		}
		if (footerLoadingLayout != null && mode.canPullUp()) {
			footerLoadingLayout.setLoadingDrawable(drawable);
		}
	}

	@Override
	public void setPullLabel(CharSequence pullLabel, Mode mode) {
		super.setPullLabel(pullLabel, mode);
		if (headerLoadingLayout != null && mode.canPullDown()) {
			headerLoadingLayout.setPullLabel(pullLabel);
		}
		if (footerLoadingLayout != null && mode.canPullUp()) {
			footerLoadingLayout.setPullLabel(pullLabel);
		}
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel, Mode mode) {
		super.setRefreshingLabel(refreshingLabel, mode);
		if (headerLoadingLayout != null && mode.canPullDown()) {
			headerLoadingLayout.setRefreshingLabel(refreshingLabel);
		}
		if (footerLoadingLayout != null && mode.canPullUp()) {
			footerLoadingLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel, Mode mode) {
		super.setReleaseLabel(releaseLabel, mode);
		if (headerLoadingLayout != null && mode.canPullDown()) {
			headerLoadingLayout.setReleaseLabel(releaseLabel);
		}
		if (footerLoadingLayout != null && mode.canPullUp()) {
			footerLoadingLayout.setReleaseLabel(releaseLabel);
		}
	}

	protected SwipeToDeleteListView createListView(Context context, AttributeSet attrs) {
		final SwipeToDeleteListView lv;
		// On API 9 and later, platform overscroll is turned off and overscroll is reported to
		// OverscrollHelper instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			lv = new InternalListViewSDK9(context, attrs);
			lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} else {
			lv = new InternalListView(context, attrs);
		}
		return lv;
	}

	@Override
	protected SwipeToDeleteListView createRefreshableView(Context context, AttributeSet attrs) {
		return initRefreshableView(context, attrs);
	}

	protected final SwipeToDeleteListView initRefreshableView(Context context, AttributeSet attrs) {
        listView = createListView(context, attrs);

        // Both loading layouts are built from the same PullToRefresh attributes, so the array is
        // recycled only after the second one.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);

		FrameLayout headerContainer = new FrameLayout(context);
		headerLoadingLayout = createLoadingLayout(context, Mode.PULL_DOWN_TO_REFRESH, a);
	    headerContainer.addView(headerLoadingLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         
	    // Both in-list layouts start hidden; onRefreshing shows one of them.
	    headerLoadingLayout.setVisibility(View.GONE);
        // Added as a header with no data and not selectable, so it does not act as a clickable
        // row.
        listView.addHeaderView(headerContainer, null, false);

		footerContainer = new FrameLayout(context);
		footerLoadingLayout = createLoadingLayout(context, Mode.PULL_UP_TO_REFRESH, a);
	    footerContainer.addView(footerLoadingLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		footerLoadingLayout.setVisibility(View.GONE);
        a.recycle();
        // The list takes the standard android list id.
        listView.setId(android.R.id.list);
        
		return listView;
	}

	/**
	 * Returns false whatever the list position, and isReadyForPullUp below does the same.
	 */
	@Override
	protected boolean isReadyForPullDown() {
		return false;
	}

	@Override
	protected boolean isReadyForPullUp() {
		return false;
	}

	/**
	 * The count includes the header container added here, and the footer once an adapter is set.
	 */
	public int getHeaderViewsCount() {
		return listView == null ? 0 : listView.getHeaderViewsCount();
	}

	public int getFooterViewsCount() {
		return listView == null ? 0 : listView.getFooterViewsCount();
	}

	@Override
	protected void onReset() {
		final ListAdapter adapter = mRefreshableView.getAdapter();

		// Mirrors the early return in onRefreshing, which leaves the in-list layouts hidden in
		// this case, so the base reset is enough.
		if (!getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
			super.onReset();
			return;
		}

		final AbsPullToRefreshAnimationLayout originalLoadingLayout, listViewLoadingLayout;
		final int selection, scrollToHeight, currentHeight;
		final boolean scrollLvToEdge;

		switch (getCurrentMode()) {
			case PULL_UP_TO_REFRESH:
				originalLoadingLayout = getFooterLayout();
				listViewLoadingLayout = footerLoadingLayout;
				// Pull up targets the last row, and currentHeight holds a row distance: last
				// visible index minus last index. Example: 20 rows with row 18 last visible give
				// -1, which counts as being at the edge.
				selection = mRefreshableView.getCount() - 1;
				scrollToHeight = getFooterHeight();
				currentHeight = mRefreshableView.getLastVisiblePosition() - selection;
				scrollLvToEdge = Math.abs(currentHeight) <= 1;
				break;
			case PULL_DOWN_TO_REFRESH:
			default:
				originalLoadingLayout = getHeaderLayout();
				listViewLoadingLayout = headerLoadingLayout;
				selection = 0;
				// Pull down targets row 0 and scrolls by the negative header height.
				scrollToHeight = -getHeaderHeight();
				currentHeight = mRefreshableView.getFirstVisiblePosition();
				scrollLvToEdge = Math.abs(currentHeight - selection) <= 1;
				break;
		}

		// The base's own layout is shown again before the in-list one is hidden.
		originalLoadingLayout.setVisibility(View.VISIBLE);

		// Only when the list is within one row of the edge, the refresh was not manual and the
		// in-list layout is showing, does the list jump to the edge row while the wrapper scrolls
		// by the layout height before the base reset runs.
		if (scrollLvToEdge
				&& getState() != State.MANUAL_REFRESHING
				&& listViewLoadingLayout.getVisibility() == View.VISIBLE) {
			mRefreshableView.setSelection(selection);
			setHeaderScroll(scrollToHeight);
		}

		listViewLoadingLayout.setVisibility(View.GONE);
		super.onReset();
	}

	@Override
	protected void onRefreshing(boolean doScroll) {
		ListAdapter adapter = mRefreshableView.getAdapter();

		// Same fallback as onReset: the base handles the whole refresh.
		if (!getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
			super.onRefreshing(doScroll);
			return;
		}

		// The base is told not to scroll, because any scrolling is done here.
		super.onRefreshing(false);

		final AbsPullToRefreshAnimationLayout originalLoadingLayout, listViewLoadingLayout;
		final int selection, scrollToHeight;

		switch (getCurrentMode()) {
			case PULL_UP_TO_REFRESH:
				originalLoadingLayout = getFooterLayout();
				listViewLoadingLayout = footerLoadingLayout;
				selection = mRefreshableView.getCount() - 1;
				// Stays 0 when not scrolled; otherwise it is the current scroll minus the footer
				// height. Example: scrollY 150 and footer 100 give 50.
				scrollToHeight = getScrollY() == 0 ? 0 : getScrollY() - getFooterHeight();
				break;
			case PULL_DOWN_TO_REFRESH:
			default:
				originalLoadingLayout = getHeaderLayout();
				listViewLoadingLayout = headerLoadingLayout;
				selection = 0;
				// For pull down, the header height is added instead.
				scrollToHeight = getScrollY() == 0 ? 0 : getScrollY() + getHeaderHeight();
				break;
		}

		// INVISIBLE rather than GONE keeps the space of the base's layout.
		originalLoadingLayout.setVisibility(View.INVISIBLE);
		listViewLoadingLayout.setVisibility(View.VISIBLE);
		listViewLoadingLayout.refreshing();

		// With doScroll, the wrapper jumps to the adjusted offset and the list to the edge row,
		// then the wrapper scrolls smoothly back to 0.
		if (doScroll) {
			setHeaderScroll(scrollToHeight);
			mRefreshableView.setSelection(selection);
			smoothScrollTo(0);
		}
	}

	protected class InternalListView extends SwipeToDeleteListView implements EmptyViewMethodAccessor {

		/**
		 * Prevents footerContainer from being added again when the adapter is replaced.
		 */
		private boolean footerAdded = false;

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void draw(Canvas canvas) {
			// 绘制时的异常只打印，不向外抛出
			try {
				super.draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		/*
		 * footerContainer 在第一次 setAdapter() 之前添加到 listview
		 */
		@Override
		public void setAdapter(ListAdapter adapter) {
			if (!footerAdded) {
				addFooterView(footerContainer, null, false);
				footerAdded = true;
			}
			super.setAdapter(adapter);
		}

		@Override
		public void setEmptyView(View emptyView) {
			super.setEmptyView(emptyView);
		}

		/**
		 * Both empty-view entry points end in ListView.setEmptyView.
		 */
		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}

	@TargetApi(9)
	final class InternalListViewSDK9 extends InternalListView {

		public InternalListViewSDK9(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
				int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			// The ListView's own result is returned unchanged; the helper receives only the
			// vertical delta and position.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
					scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

			// Does all of the hard work...
			OverscrollHelper.overScrollBy(SwipeToDeleteLoadMoreListView.this, deltaY, scrollY, isTouchEvent);

			return returnValue;
		}
	}

}
