/*
 * Horizontal container that wraps a RecyclerView and lets the user drag past either end of the
 * list. On inflation it puts a grey placeholder strip before the list and a "more" strip after it,
 * each maxOffset wide, then scrolls by maxOffset so only the list shows; scrollX equal to
 * maxOffset is the rest position. Once the list has hit an edge, its nested pre-scroll events move
 * this layout at a third of the finger distance. On release an animation eases back to rest and
 * fires the load-more listener if the more strip was pulled far enough.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.mirero.base.utils.ScreenUtils;

public class StickNavLayout extends LinearLayout implements NestedScrollingParent {

    private View placeholderView;

    private StickNavMoreView moreView;

    private RecyclerView recyclerView;

    /**
     * True while ScrollAnimation runs; it blocks new nested scrolls and makes the list's touch
     * listener swallow touches.
     */
    private boolean isAnimating;

    /**
     * Rest scrollX and the width of both edge strips, 120dp in pixels; static and read by
     * StickNavMoreView, and set again by every instance that is created.
     */
    public static int maxOffset = 0;

    public void setOnLoadMoreActivity(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private OnLoadMoreListener loadMoreListener;

    private NestedScrollingParentHelper scrollHelper;

    public StickNavLayout(Context context) {
        this(context, null);
    }

    public StickNavLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickNavLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        placeholderView = new View(context);
        placeholderView.setBackgroundColor(Color.parseColor("#f3f3f3"));

        moreView = new StickNavMoreView(context);
        moreView.setBackgroundColor(Color.parseColor("#e8ebef"));

        maxOffset = ScreenUtils.dipToPx(120);

        scrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.HORIZONTAL);
        // Setup runs only when the first declared child is a RecyclerView; otherwise recyclerView
        // stays null and no edge strips are added.
        if (getChildAt(0) instanceof RecyclerView) {
            recyclerView = (RecyclerView) getChildAt(0);
            //set up view and layout params
            LinearLayout.LayoutParams lp = new LayoutParams(maxOffset, LayoutParams.MATCH_PARENT);
            lp.topMargin = ScreenUtils.dipToPx(10);

            // Children end up as placeholder, list, more strip; with the list as wide as this
            // layout, content width is width + 2 × maxOffset, matching the 0..2 × maxOffset range
            // scrollTo allows.
            addView(placeholderView, 0, lp);
            addView(moreView, getChildCount(), lp);

            scrollBy(maxOffset, 0);
            //attach listeners
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the touch, so the list cannot scroll while the
                    // snap-back animation plays.
                    return isAnimating;
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (recyclerView != null) {
            // Makes the list as wide as this layout so both strips sit outside the visible area;
            // the changed params feed later measure passes.
            recyclerView.getLayoutParams().width = getMeasuredWidth();
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return target instanceof RecyclerView && !isAnimating;
    }

    @Override
    public void onStopNestedScroll(View target) {
        scrollHelper.onStopNestedScroll(target);
        //松手时以动画回到初始位置
        if (maxOffset != getScrollX()) {
            ScrollAnimation anim = new ScrollAnimation();
            startAnimation(anim);
        }

        // Reads the release position, since the animation moves the layout only on later frames.
        // Example: maxOffset 360 px gives a threshold of 360 + 120 = 480, so the more strip must
        // be dragged out past 120 px.
        if (getScrollX() > maxOffset + maxOffset / 3) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        }
    }

    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Keeps ancestors from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        //正在展开 && RecyclerView不可以移动 && 移动的距离未抵达
        boolean isMoving = (dx > 0 && getScrollX() < maxOffset && !ViewCompat.canScrollHorizontally(target, -1));
        //未发生任何移动
        boolean noScroll = (dx < 0 && !ViewCompat.canScrollHorizontally(target, -1));
        //正在复原
        boolean isRecovering = (dx < 0 && getScrollX() > maxOffset && !ViewCompat.canScrollHorizontally(target, 1));
        //已经到达最右端
        boolean scrollToEnd = (dx > 0 && !ViewCompat.canScrollHorizontally(target, 1));
        // Damping: the layout moves a third of the finger distance, truncated toward zero (dx 30
        // moves 10, dx -5 moves -1), while consumed takes the full dx so the list gets none of
        // that step.
        int movedistance = (int) (dx / 3.0);
        if (isMoving || noScroll || isRecovering || scrollToEnd) {
            scrollBy(movedistance, 0);
            consumed[0] = dx;
        }

        // Corrects overshoot: pushing back from the placeholder side can step past rest, e.g. 355
        // + 10 = 365 snaps to 360; the next check mirrors this on the more-strip side.
        if (dx > 0 && getScrollX() > maxOffset && !ViewCompat.canScrollHorizontally(target, -1)) {
            scrollTo(maxOffset, 0);
        }

        if (dx < 0 && getScrollX() < maxOffset && !ViewCompat.canScrollHorizontally(target, 1)) {
            scrollTo(maxOffset, 0);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedFling(View view, float v, float velocityY, boolean b) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll, scrollBy included since it goes through scrollTo, to the strip
        // range 0..2 × maxOffset.
        if (x < 0) {
            x = 0;
        } else if (x > 2 * maxOffset) {
            x = 2 * maxOffset;
        }
        super.scrollTo(x, y);
    }

    public void setMoreView(@LayoutRes int viewId) {
        moreView.setMoreView(viewId);

    }

    private class ScrollAnimation extends Animation {

        private ScrollAnimation() {
            isAnimating = true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Each frame moves a share of the remaining distance, not of the starting one, so at
            // interpolatedTime 1 it moves the whole remainder and lands exactly on maxOffset.
            // Example: from 480 with maxOffset 360, time 0.5 moves -60 to 420.
            int amount = (int) ((maxOffset - getScrollX()) * interpolatedTime);
            scrollBy(amount, 0);
            if (interpolatedTime == 1) {
                isAnimating = false;
                // Clears the more strip's accumulated width once the layout is back at rest.
                moreView.reset();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

}
