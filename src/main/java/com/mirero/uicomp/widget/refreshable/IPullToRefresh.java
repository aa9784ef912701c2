/*
 * Declares the operations of a pull-to-refresh container around a refreshable view of type T,
 * using PullToRefreshBase's Mode, State and listener types. It covers reading and setting the mode
 * and state, starting and completing a refresh, labels and loading drawables, listeners, touch
 * filtering and scrolling behaviour.
 */
package com.mirero.uicomp.widget.refreshable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Binding T in the listener types lets callbacks receive the same view type that
 * getRefreshableView returns.
 */
public interface IPullToRefresh<T extends View> {
	public PullToRefreshBase.Mode getCurrentMode();

	public boolean getFilterTouchEvents();

	public PullToRefreshBase.Mode getMode();

	public T getRefreshableView();

	public boolean getShowViewWhileRefreshing();

	public PullToRefreshBase.State getState();

	public boolean isDisableScrollingWhileRefreshing();

	public boolean isPullToRefreshEnabled();

	public boolean isPullToRefreshOverScrollEnabled();

	public boolean isRefreshing();

	public void onRefreshComplete();

	public void setDisableScrollingWhileRefreshing(
			boolean disableScrollingWhileRefreshing);

	public void setFilterTouchEvents(boolean filterEvents);

	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable drawable);

	/**
	 * Each label and drawable setter has a variant that takes a PullToRefreshBase.Mode to name the
	 * mode the value is for.
	 */
	public void setLoadingDrawable(Drawable drawable,
			PullToRefreshBase.Mode mode);

	public void setMode(PullToRefreshBase.Mode mode);

	public void setOnPullEventListener(
			PullToRefreshBase.OnPullEventListener<T> listener);

	/**
	 * The two setOnRefreshListener overloads accept either listener type of PullToRefreshBase.
	 */
	public void setOnRefreshListener(
			PullToRefreshBase.OnRefreshListener2<T> listener);

	public void setOnRefreshListener(
			PullToRefreshBase.OnRefreshListener<T> listener);

	public void setPullLabel(CharSequence label);

	public void setPullLabel(CharSequence label,
			PullToRefreshBase.Mode mode);

	public void setPullToRefreshOverScrollEnabled(boolean enabled);

	public void setRefreshing();

	public void setRefreshing(boolean doScroll);

	public void setRefreshingLabel(CharSequence label);

	public void setRefreshingLabel(CharSequence label,
			PullToRefreshBase.Mode mode);

	public void setReleaseLabel(CharSequence label);

	public void setReleaseLabel(CharSequence label,
			PullToRefreshBase.Mode mode);

	public void setScrollAnimationInterpolator(Interpolator interpolator);

	public void setShowViewWhileRefreshing(boolean showView);
}
