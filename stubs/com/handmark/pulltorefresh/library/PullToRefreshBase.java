// Stand-in for the PullToRefresh library (not served by any registry): a vertical LinearLayout
// holding a loading header, the refreshable view (in a FrameLayout) and a loading footer, with a simple pull gesture.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;
    private static final int SMOOTH_SCROLL_DURATION_MS = 200;
    private static final int LOADING_VIEW_HEIGHT_DP = 60;

    public enum Mode {
        DISABLED, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

        public boolean canPullDown() {
            return this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        public boolean canPullUp() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode mode);
    }

    protected T mRefreshableView;

    private Mode mMode = Mode.PULL_DOWN_TO_REFRESH;
    private Mode mCurrentMode = Mode.PULL_DOWN_TO_REFRESH;
    private State mState = State.RESET;

    private AbsPullToRefreshAnimationLayout mHeaderLayout;
    private AbsPullToRefreshAnimationLayout mFooterLayout;
    private int mLoadingViewHeight;
    private boolean mBuilt;

    private boolean mDisableScrollingWhileRefreshing = true;
    private boolean mShowViewWhileRefreshing = true;
    private boolean mIsBeingDragged = false;
    private float mInitialMotionY, mLastMotionX, mLastMotionY;
    private int mTouchSlop;

    private ValueAnimator mScrollAnimator;
    private Interpolator mScrollInterpolator = new DecelerateInterpolator();

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private OnPullEventListener<T> mOnPullEventListener;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingViewHeight = Math.round(LOADING_VIEW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = createLoadingLayout(context, Mode.PULL_DOWN_TO_REFRESH, null);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_UP_TO_REFRESH, null);
        mRefreshableView = createRefreshableView(context, attrs);

        addView(mHeaderLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mLoadingViewHeight));
        // As in the library, the refreshable view sits in a FrameLayout of its own.
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(wrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mLoadingViewHeight));
        // Negative padding keeps both loading views just outside the visible area; scrolling this
        // layout reveals them.
        setPadding(0, -mLoadingViewHeight, 0, -mLoadingViewHeight);
        setMode(mMode);
        mBuilt = true;
    }

    /**
     * As in the library, a child added once the layout is built (one declared inside it in XML)
     * goes into the refreshable view when that is a ViewGroup.
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (mBuilt && mRefreshableView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    /**
     * Builds a loading view in code; the attributes are not read.
     */
    protected AbsPullToRefreshAnimationLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return new AbsPullToRefreshAnimationLayout(context, mode) {
        };
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    protected AbsPullToRefreshAnimationLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    protected AbsPullToRefreshAnimationLayout getFooterLayout() {
        return mFooterLayout;
    }

    protected int getHeaderHeight() {
        return mLoadingViewHeight;
    }

    protected int getFooterHeight() {
        return mLoadingViewHeight;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
        if (mMode == Mode.PULL_UP_TO_REFRESH) {
            mCurrentMode = Mode.PULL_UP_TO_REFRESH;
        } else if (mMode != Mode.DISABLED) {
            mCurrentMode = Mode.PULL_DOWN_TO_REFRESH;
        }
    }

    public Mode getCurrentMode() {
        return mCurrentMode;
    }

    public State getState() {
        return mState;
    }

    public boolean isPullToRefreshEnabled() {
        return mMode != Mode.DISABLED;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public boolean getShowViewWhileRefreshing() {
        return mShowViewWhileRefreshing;
    }

    public void setShowViewWhileRefreshing(boolean showView) {
        mShowViewWhileRefreshing = showView;
    }

    public boolean isDisableScrollingWhileRefreshing() {
        return mDisableScrollingWhileRefreshing;
    }

    public void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
        mDisableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
    }

    public void setScrollAnimationInterpolator(Interpolator interpolator) {
        mScrollInterpolator = interpolator;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        mOnPullEventListener = listener;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderLayout.setSubHeaderText(label);
        mFooterLayout.setSubHeaderText(label);
    }

    public void setLoadingDrawable(Drawable drawable) {
        setLoadingDrawable(drawable, Mode.BOTH);
    }

    public void setLoadingDrawable(Drawable drawable, Mode mode) {
        if (mode.canPullDown()) {
            mHeaderLayout.setLoadingDrawable(drawable);
        }
        if (mode.canPullUp()) {
            mFooterLayout.setLoadingDrawable(drawable);
        }
    }

    public void setPullLabel(CharSequence pullLabel) {
        setPullLabel(pullLabel, Mode.BOTH);
    }

    public void setPullLabel(CharSequence pullLabel, Mode mode) {
        if (mode.canPullDown()) {
            mHeaderLayout.setPullLabel(pullLabel);
        }
        if (mode.canPullUp()) {
            mFooterLayout.setPullLabel(pullLabel);
        }
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        setRefreshingLabel(refreshingLabel, Mode.BOTH);
    }

    public void setRefreshingLabel(CharSequence refreshingLabel, Mode mode) {
        if (mode.canPullDown()) {
            mHeaderLayout.setRefreshingLabel(refreshingLabel);
        }
        if (mode.canPullUp()) {
            mFooterLayout.setRefreshingLabel(refreshingLabel);
        }
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        setReleaseLabel(releaseLabel, Mode.BOTH);
    }

    public void setReleaseLabel(CharSequence releaseLabel, Mode mode) {
        if (mode.canPullDown()) {
            mHeaderLayout.setReleaseLabel(releaseLabel);
        }
        if (mode.canPullUp()) {
            mFooterLayout.setReleaseLabel(releaseLabel);
        }
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Shows the refreshing state (scrolled to the loading view when doScroll is true) and calls
     * the refresh listener.
     */
    public void setRefreshing(boolean doScroll) {
        if (!isRefreshing() && mMode != Mode.DISABLED) {
            mCurrentMode = mMode.canPullDown() ? Mode.PULL_DOWN_TO_REFRESH : Mode.PULL_UP_TO_REFRESH;
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    /**
     * Starts a pull-down refresh as if the user had pulled: shows the header and calls the
     * refresh listener.
     */
    public void startPullDownToRefresh() {
        if (!isRefreshing()) {
            mCurrentMode = Mode.PULL_DOWN_TO_REFRESH;
            setState(State.MANUAL_REFRESHING, true);
        }
    }

    /**
     * Call when loading ends: the loading views are reset and scrolled away.
     */
    public void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET, true);
        }
    }

    private void setState(State state, boolean doScroll) {
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(doScroll);
                break;
        }
        mState = state;
        if (state == State.REFRESHING || state == State.MANUAL_REFRESHING) {
            callRefreshListener();
        }
        if (mOnPullEventListener != null) {
            mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
        }
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_UP_TO_REFRESH) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    protected void onPullToRefresh() {
        if (mCurrentMode == Mode.PULL_UP_TO_REFRESH) {
            mFooterLayout.pullToRefresh();
        } else {
            mHeaderLayout.pullToRefresh();
        }
    }

    protected void onReleaseToRefresh() {
        if (mCurrentMode == Mode.PULL_UP_TO_REFRESH) {
            mFooterLayout.releaseToRefresh();
        } else {
            mHeaderLayout.releaseToRefresh();
        }
    }

    protected void onRefreshing(boolean doScroll) {
        if (mMode.canPullDown()) {
            mHeaderLayout.refreshing();
        }
        if (mMode.canPullUp()) {
            mFooterLayout.refreshing();
        }
        if (doScroll) {
            if (mShowViewWhileRefreshing) {
                smoothScrollTo(mCurrentMode == Mode.PULL_UP_TO_REFRESH ? getFooterHeight() : -getHeaderHeight());
            } else {
                smoothScrollTo(0);
            }
        }
    }

    protected void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0);
    }

    protected void setHeaderScroll(int y) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        scrollTo(0, y);
    }

    protected void smoothScrollTo(int y) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        int oldY = getScrollY();
        if (oldY == y) {
            mScrollAnimator = null;
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(oldY, y);
        mScrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        mScrollAnimator.setInterpolator(mScrollInterpolator);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    private boolean isReadyForPull() {
        return (mMode.canPullDown() && isReadyForPullDown()) || (mMode.canPullUp() && isReadyForPullUp());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (mDisableScrollingWhileRefreshing && isRefreshing()) {
                    return true;
                }
                if (!isRefreshing() && isReadyForPull()) {
                    final float y = event.getY();
                    final float dy = y - mLastMotionY;
                    final float xDiff = Math.abs(event.getX() - mLastMotionX);
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > xDiff) {
                        if (mMode.canPullDown() && dy >= 1f && isReadyForPullDown()) {
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_DOWN_TO_REFRESH;
                        } else if (mMode.canPullUp() && dy <= -1f && isReadyForPullUp()) {
                            mLastMotionY = y;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_UP_TO_REFRESH;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (mDisableScrollingWhileRefreshing && isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING, true);
                    } else if (isRefreshing()) {
                        smoothScrollTo(0);
                    } else {
                        setState(State.RESET, true);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        final int newScroll;
        if (mCurrentMode == Mode.PULL_UP_TO_REFRESH) {
            newScroll = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        } else {
            newScroll = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        }
        setHeaderScroll(newScroll);
        if (newScroll != 0 && !isRefreshing()) {
            if (mState != State.PULL_TO_REFRESH && mLoadingViewHeight >= Math.abs(newScroll)) {
                setState(State.PULL_TO_REFRESH, false);
            } else if (mState == State.PULL_TO_REFRESH && mLoadingViewHeight < Math.abs(newScroll)) {
                setState(State.RELEASE_TO_REFRESH, false);
            }
        }
    }
}
