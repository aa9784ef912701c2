/*
 * Wraps an AutoScaleScrollView in the pull-to-refresh base so its content can be pulled from
 * either end. The base obtains the inner view through createRefreshableView, which creates an
 * OverscrollScrollView, keeps it in scrollView and gives it a fixed id. That inner view reports
 * its over-scrolls back to OverscrollHelper. The two isReadyFor checks tell the base when the
 * content sits at its top or bottom edge.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.mvc.ViewProvider;

/**
 * 支持下拉刷新的AutoScaleScrollView
 */
public class RefreshableAutoScaleScrollView extends
		PullToRefreshBase implements ViewProvider {


	private AutoScaleScrollView scrollView;
	
	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createScrollView(context, attrs);
	}

	public RefreshableAutoScaleScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Subclasses can override this to supply another scroll view; getAutoScaleScrollView returns
	 * the field assigned here.
	 */
	protected AutoScaleScrollView createScrollView(Context context, AttributeSet attrs) {
		
		scrollView = new OverscrollScrollView(context, attrs);
		scrollView.setId(R.id.refreshable_widget_scrollview);
		return scrollView;
	}

	final class OverscrollScrollView extends AutoScaleScrollView {

		public OverscrollScrollView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
			boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
					scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

			// Passes this wrapper and the vertical scroll range so the helper can turn an
			// over-scroll at an edge into a pull.
			OverscrollHelper.overScrollBy(RefreshableAutoScaleScrollView.this, deltaY, scrollY, refresh(), isTouchEvent);

			return returnValue;
		}

		/**
		 * The range is the child's height minus the view's inner height, clamped at 0: a 1500 px
		 * child in an 800 px view with 20 px top and bottom padding gives 1500 - 760 = 740; with
		 * no child it is 0.
		 */
		private int refresh() {
			int scrollRange = 0;
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				scrollRange = Math.max(0, child.getHeight()
						- (getHeight() - getPaddingBottom() - getPaddingTop()));
			}
			return scrollRange;
		}
	}

	@Override
	protected boolean isReadyForPullDown() {
		return ((AutoScaleScrollView) mRefreshableView).getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullUp() {
		View scrollViewChild = ((AutoScaleScrollView) mRefreshableView)
				.getChildAt(0);
		if (null != scrollViewChild) {
			// The bottom counts as reached once scrollY covers the child's height minus this
			// wrapper's height; with no child a pull-up is never ready.
			return ((AutoScaleScrollView) mRefreshableView).getScrollY() >= (scrollViewChild
					.getHeight() - getHeight());
		}
		return false;
	}

	@Override
	public View getView() {
		return this;
	}
	
	public AutoScaleScrollView getAutoScaleScrollView() {
		return this.scrollView;
	}

}
