/*
 * A vertical ScrollView whose first child holds PiazzaItemView cards and a ScrollFooterView. In
 * collapsed mode, onDraw lays the cards out by hand on every draw from currentScroll: the top card
 * spans two card heights, the next grows as the top card scrolls away, and the rest keep
 * collapsedHeight. After a finger lifts, a Scroller snaps the offset to a multiple of
 * collapsedHeight, with computeScroll driving it through scrollTo. onScrollChanged clamps the
 * offset and records currentScroll, which onDraw and the snap maths read. In expanded mode,
 * scrolling is left to ScrollView and onDraw only sets clickability and footer visibility.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.mvc.view.PiazzaItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;

public class AutoScaleScrollView extends ScrollView implements ViewProvider {
    private ViewGroup container;
    /**
     * Scroll offset accepted by onScrollChanged after clamping; onDraw and the snap on finger lift
     * compute from it.
     */
    private int currentScroll = 0;
    /**
     * Trailing children left out of the scroll limit in onScrollChanged; the card at index
     * childCount - virtualViewCount - 2 is the last one that can be scrolled to the top.
     */
    private int virtualViewCount = 0;
    private VelocityTracker velocityTracker;
    private int lastY;
    /**
     * Finger y at ACTION_DOWN and at the latest ACTION_MOVE; on release their difference gives the
     * drag direction when the speed is too low to decide.
     */
    private int downY = 0;
    private int pointerId = MotionEvent.INVALID_POINTER_ID;
    private int velocityUnits = 1000;// 多少单位 1000像素/秒(1s内滑动多少像素)
    private int maxVelocity = 5000;// 最大速度
    private int flingThreshold = 200;// 超过此速度才执行fling
    private int scrollDuration = 250;// 滚动到目标位置的时间(ms)
    private int slideDistance = 200;// 手指抬起，滚动产生的最小距离

    private Scroller scroller;// 强悍的 Scroller
    /**
     * Height of one card in collapsed mode and the unit every snap target is a multiple of; it is
     * always half of expandedHeight.
     */
    private int collapsedHeight;
    private int expandedHeight;
    private AutoScaleScrollView scrollView;
    @SuppressWarnings("unused")
    private Context context;
    private int screenWidth;
    /**
     * Scratch rectangle holding the frame of the child laid out last in onDraw, so the next child
     * is placed right below it.
     */
    private Rect bounds;
    private boolean expansion = false;//自动收缩还是展开
    private boolean footerHidden = false;

    public AutoScaleScrollView(Context context, AttributeSet defStyle) {
        super(context, defStyle);
        this.context = context;
        scrollView = this;
        TypedArray a = context.obtainStyledAttributes(defStyle,
                R.styleable.AutoScaleScrollView);
        // Reads the dimension at index 0 of the AutoScaleScrollView styleable, defaulting to 240dp
        // in pixels; on a 3.0-density screen that is 720 px, making collapsedHeight 360 px.
        expandedHeight = a.getDimensionPixelOffset(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics()));
        collapsedHeight = expandedHeight / 2;
        screenWidth = ScreenUtils.getScreenWidth(this.context);
        bounds = new Rect(0, 0, screenWidth, collapsedHeight);
        scroller = new Scroller(this.context);
        a.recycle();
    }

    public AutoScaleScrollView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getPrimaryViewGroup();
    }

    /**
     * Uses the first child as the card container. If there is none, it creates a vertical
     * LinearLayout that is full width and wrap-content high, and adds it at index 0. It is called
     * after inflation, on attach and lazily from getContainer, so later calls find the existing
     * child.
     */
    private void getPrimaryViewGroup() {
        container = (ViewGroup) getChildAt(0);
        if (container == null) {
            container = new LinearLayout(context);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(lps);
            ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
            this.addView(container, 0);
        }
    }

    /**
     * Converts a scroll offset into a card position: the integer part is the index of the card at
     * the top, and the fraction is how far that card has scrolled off. With collapsedHeight 360,
     * offset 540 gives 1.5.
     */
    private float pageFraction(int offset) {
        return offset / (expansion?(float) expandedHeight :collapsedHeight);
    }

    /**
     * In collapsed mode, ScrollView's own fling runs only once the Scroller has finished.
     * onTouchEvent starts the snap before passing ACTION_UP to super, so the snap is not
     * overridden. Velocity is halved in both modes.
     */
    @Override
    public void fling(int velocityY) {
        if (expansion || scroller.isFinished()) {
            super.fling(velocityY / 2);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPrimaryViewGroup();
    }

    /**
     * Trace with collapsedHeight 360 and currentScroll 540: page 1, fraction 0.5, scrollFraction
     * 180. Card 1 spans 360 to 1080, twice the card height. Card 2 starts 180 above card 1's
     * bottom, at 900, and is 540 high; it grows from 360 to 720 as fraction runs from 0 to 1.
     * Later cards are 360 high and stacked below. Cards before page are not laid out again.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!expansion) {// 当处于缩放状态的时候，具体的改变每个Item的大小
            int page = (int) pageFraction(currentScroll);
            float fraction = pageFraction(currentScroll) - page;
            bounds.set(0, 0, screenWidth, collapsedHeight);
            int scrollFraction = (int) (fraction * collapsedHeight);
            for (int i = page; i < container.getChildCount(); i++) {
                if (i >= 0) {
                    if (container.getChildAt(i) instanceof PiazzaItemView) {// 缩放Item
                        PiazzaItemView viewItem = (PiazzaItemView) container
                                .getChildAt(i);// PiazzaItemView
                        if (i == page) {// 第一个视图需要展示一个数值，第二个则需要展示另外一个
                            int top = currentScroll - scrollFraction;
                            viewItem.setIsClickable(true);
                            viewItem.layout(bounds.left, top, screenWidth, collapsedHeight * 2 + top);
                            bounds.set(bounds.left, top, screenWidth, collapsedHeight * 2 + top);
                            viewItem.updateAlphaScale();
                        } else if (i == page + 1) {// viewItem 2
                            viewItem.setIsClickable(true);
                            int top = (bounds.top + bounds.height()) - scrollFraction;
                            viewItem.layout(bounds.left, top, screenWidth, collapsedHeight + top + scrollFraction);
                            bounds.set(bounds.left, top, screenWidth, collapsedHeight + top + scrollFraction);
                            viewItem.updateAlphaScale();
                        } else {// viewItem 其他，保持同一高度
                            viewItem.setIsClickable(true);
                            int top = bounds.top + bounds.height();
                            viewItem.layout(bounds.left, top, screenWidth, collapsedHeight + top);
                            bounds.set(bounds.left, top, screenWidth, collapsedHeight + top);
                            viewItem.updateAlphaScale();
                        }
                    } else if (container.getChildAt(i) instanceof ScrollFooterView) {// 展开Item
                        ScrollFooterView viewItem = (ScrollFooterView) container
                                .getChildAt(i);// ScrollFooterView
                        int top = bounds.top + bounds.height();
                        viewItem.layout(bounds.left, top, bounds.right, ScreenUtils.getScreenHeight(context) - expandedHeight + top);
                        bounds.set(bounds.left, top, bounds.right, ScreenUtils.getScreenHeight(context) - expandedHeight + top);
                    }
                }
            }
        } else {// 当处于展开状态的时候
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof PiazzaItemView) {// 缩放Item
                    PiazzaItemView viewItem = (PiazzaItemView) container.getChildAt(i);// PiazzaItemView
                    viewItem.setIsClickable(true);
                } else if (container.getChildAt(i) instanceof ScrollFooterView) {// 展开Item
                    ScrollFooterView viewItem = (ScrollFooterView) container
                            .getChildAt(i);// ScrollFooterView
                    // Footer visibility from setIsHideFooterView is applied only in this expanded
                    // branch.
                    if (footerHidden) {
                        viewItem.setVisibility(View.GONE);
                    } else {
                        viewItem.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // With fewer than virtualViewCount + 2 children, nothing is recorded and super is not
        // called.
        if (container.getChildCount() - virtualViewCount - 2 >= 0) {
            // Example: 6 children, virtualViewCount 1 and collapsedHeight 360 give maxScroll 3 ×
            // 360 = 1080.
            int maxScroll = (container.getChildCount() - virtualViewCount - 2)
                    * (expansion ? expandedHeight : collapsedHeight);// 取前面几项
            if (t > maxScroll) {//滚动最后一个view进行展开操作
                // That child is cast to PiazzaItemView, so in collapsed mode it must be one.
                if (!expansion){
                    ((PiazzaItemView) container.getChildAt(container.getChildCount() - virtualViewCount - 2)).updateAlphaScale();
                }
                // scrollTo re-enters onScrollChanged with t equal to maxScroll, which passes the
                // check, so the nested call records it and returns.
                scrollTo(0, Math.min(maxScroll, t));
                t = Math.min(maxScroll, t);
            }
            this.currentScroll = t;

            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getChildCount() == 0) {
                    return false;
                }
                // Stops any running snap so the finger takes over from the current position.
                scroller.abortAnimation();
                pointerId = ev.getPointerId(0);
                addVelocityMovement(ev);
                try {
                    // If reading y throws IllegalArgumentException, the event is handed to
                    // ScrollView without recording a start point.
                    downY = (int) ev.getY(pointerId);
                } catch (IllegalArgumentException e) {
                    return super.onTouchEvent(ev);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                addVelocityMovement(ev);
                velocityTracker.computeCurrentVelocity(velocityUnits,
                        maxVelocity);
                try {
                    lastY = (int) ev.getY(pointerId);
                } catch (IllegalArgumentException e) {
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snapping runs only in collapsed mode. Velocity is in pixels per second capped at
                // 5000, and it is negative when the finger moves up.
                if (velocityTracker != null && !expansion) {// 收缩状态下按速度吸附到item
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker
                            .computeCurrentVelocity(velocityUnits, maxVelocity);// 计算速度

                    int initialVelocity = (int) velocityTracker
                            .getYVelocity(pointerId);

                    if (initialVelocity < -flingThreshold) {// 上滑速度较强
                        int dy = computeSnapPosition(currentScroll, initialVelocity);
                        // The duration adds half the speed rounded down to whole thousands: -3000
                        // px/s gives 250 + 1000 = 1250 ms, and -1800 px/s gives 250 ms.
                        scroller.startScroll(
                                0,
                                currentScroll,
                                0,
                                dy,
                                scrollDuration
                                        + Math.abs(initialVelocity / 2)
                                        / velocityUnits * velocityUnits);
                    } else if (initialVelocity > flingThreshold) {
                        scroller.startScroll(
                                0,
                                currentScroll,
                                0,
                                computeSnapPosition(currentScroll, initialVelocity),
                                scrollDuration
                                        + Math.abs(initialVelocity / 2)
                                        / velocityUnits * velocityUnits);
                    } else if (initialVelocity > -flingThreshold
                            || initialVelocity < flingThreshold) {
                        if (lastY - downY < 0) {
                            scroller.startScroll(0, currentScroll, 0,
                                    computeSnapPosition(currentScroll, -slideDistance), scrollDuration);
                        } else if (lastY - downY > 0) {
                            scroller.startScroll(0, currentScroll, 0,
                                    computeSnapPosition(currentScroll, slideDistance), scrollDuration);
                        } else {
                            scroller.startScroll(0, currentScroll, 0,
                                    computeSnapPosition(currentScroll, 0), scrollDuration);
                        }
                    }

                    refresh();
                    recycleVelocityTracker();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * From API 16 on, the redraw is posted for the next animation frame, which reaches
     * computeScroll; earlier versions step the Scroller once directly.
     */
    private void refresh() {
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            updateScroll();
        }
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        updateScroll();
    }

    /**
     * Each step goes through scrollTo, so the maxScroll clamp in onScrollChanged also applies to
     * snaps; postInvalidate keeps frames coming until the Scroller reports it is done.
     */
    private void updateScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();// 不断重绘增加滑动效果(这里会执重载onDraw(Canvas canvas)方法)
        }
    }

    /**
     * 增加速度检测
     */
    private void addVelocityMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * 回收速度检测
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 计算需要滚动的距离
     */
    private int computeSnapPosition(int scroll, float velocity) {
        // 根据当前位置与速度计算将要滚动到的item位置
        int dif = (int) (Math.abs(velocity) / velocityUnits);
        int page = velocity > 0 ? -1 * dif : dif;
        int nextOffset = page * collapsedHeight + scroll;
        int nextPage = (int) pageFraction(nextOffset);
        float fraction = pageFraction(nextOffset) - nextPage;
        if (velocity > 0) {// 向下滑动
            if (fraction < 0.5) {// 滑动滚出的距离小于精度
                if (nextPage > 0) {// 向下滑动回滚一个item
                    return collapsedHeight * nextPage - scroll;
                } else {
                    return -scroll;
                }
            } else {
                if ((nextPage + 1) > 0) {// 向下滑动多滚动一个item
                    return (nextPage + 1) * collapsedHeight - scroll;
                } else {
                    return -scroll;
                }
            }
        } else {// 向上滑动
            if (fraction > 0.5) {
                if ((nextPage + 1) > 0) {// 向上滑动多滚动一个item
                    return (nextPage + 1) * collapsedHeight - scroll;
                } else {
                    return -scroll;
                }
            } else {
                if (nextPage > 0) {// 向上滑动回滚一个item
                    return collapsedHeight * nextPage - scroll;
                } else {
                    return -scroll;
                }
            }
        }

    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);
    }

    /**
     * Changes the scroll limit used by onScrollChanged from the next scroll event on.
     */
    public void setVirtualViewCount(int virtualViewCount) {
        this.virtualViewCount = virtualViewCount;
    }

    @Override
    public View getView() {
        return this;
    }

    public ViewGroup getContainer() {
        if (container == null) {
            getPrimaryViewGroup();
        }
        return container;
    }

    /**
     * 重置数据
     */
    public void reset() {
        scrollTo(0, 0);
        postInvalidate();// 不断重绘增加滑动效果(这里会执重载onDraw(Canvas canvas)方法)
        scroller.startScroll(0, currentScroll, 0, -currentScroll);
    }

    /**
     * 是否处于展开状态
     *
     */
    public void setIsExpansion(boolean isExpansion) {
        // Switching mode changes the card height used by pageFraction and maxScroll, and the view
        // then returns to the top.
        this.expansion = isExpansion;
        reset();
    }
    /**
     * 设置是否隐藏ImageGridView的Footer层
     *
     * @param isHide true 隐藏
     */
    public void setIsHideFooterView(boolean isHide) {
        this.footerHidden = isHide;
        reset();
    }
}
