package com.galvalio.brand.brand.view.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one horizontally scrolling content view and lets it be pulled past its start or end edge.
 * The helper view set for that edge shows in the gap; released beyond the helper's width, the
 * callback's onLeftRefreshing or onRightRefreshing runs. The content springs back on release, or
 * on onRefreshComplete when it was released past the edge.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    public static final int START = 0;
    public static final int END = 1;

    /** Mode 0: only the edges that have a helper can be pulled. */
    public static final int MODE_NORMAL = 0;

    /** Pulled distance is this part of the finger's distance. */
    private static final float DRAG_RATE = 0.5f;

    private boolean enable;
    private int refreshMode = MODE_NORMAL;
    private HorizontalRefreshHelper startHelper;
    private HorizontalRefreshHelper endHelper;
    private View startView;
    private View endView;
    private RefreshCallback refreshCallback;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** Positive while pulled from the start edge, negative from the end edge. */
    private float offset;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Sets the helper shown at the START or END edge. Setting again replaces the earlier view.
     */
    public void setRefreshHeader(HorizontalRefreshHelper helper, int startOrEnd) {
        View helperView = helper.getView(this);
        if (helperView.getParent() != null && helperView.getParent() != this) {
            ((android.view.ViewGroup) helperView.getParent()).removeView(helperView);
        }
        LayoutParams params = helperView.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) helperView.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (startOrEnd == START) {
            removeOld(startView, helperView);
            startHelper = helper;
            startView = helperView;
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            removeOld(endView, helperView);
            endHelper = helper;
            endView = helperView;
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        helperView.setLayoutParams(params);
        if (helperView.getParent() == null) {
            // Behind the content, which covers it until pulled.
            addView(helperView, 0);
        }
        helperView.setVisibility(INVISIBLE);
    }

    private void removeOld(View old, View replacement) {
        if (old != null && old != replacement) {
            removeView(old);
        }
    }

    public void setRefreshHelper(HorizontalRefreshHelper helper, int startOrEnd) {
        setRefreshHeader(helper, startOrEnd);
    }

    public void setRefreshView(HorizontalRefreshHelper helper, int startOrEnd) {
        setRefreshHeader(helper, startOrEnd);
    }

    public void addLoadMoreView(HorizontalRefreshHelper helper, int startOrEnd) {
        setRefreshHeader(helper, startOrEnd);
    }

    /** Springs the content back after a refresh. */
    public void onRefreshComplete() {
        resetContent();
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    public void finishLoading() {
        onRefreshComplete();
    }

    /** The content is the last child, drawn above the helpers. */
    private View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != startView && child != endView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!enable || content == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // Pulling right at the start edge, or left at the end edge.
                    if (dx > 0 && startView != null && !content.canScrollHorizontally(-1)) {
                        dragging = true;
                    } else if (dx < 0 && endView != null && !content.canScrollHorizontally(1)) {
                        dragging = true;
                    }
                    if (dragging) {
                        lastX = ev.getX();
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        startPull(dx > 0);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float delta = (event.getX() - lastX) * DRAG_RATE;
                lastX = event.getX();
                moveContent(delta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void startPull(boolean fromStart) {
        View helperView = fromStart ? startView : endView;
        HorizontalRefreshHelper helper = fromStart ? startHelper : endHelper;
        if (helperView != null) {
            helperView.setVisibility(VISIBLE);
        }
        if (helper != null) {
            helper.onStart();
        }
    }

    private void moveContent(float delta) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        float next = offset + delta;
        // A pull never crosses over to the other edge.
        if ((offset >= 0 && next < 0) || (offset <= 0 && next > 0)) {
            next = 0;
        }
        offset = next;
        content.setTranslationX(offset);
        boolean fromStart = offset > 0;
        View helperView = fromStart ? startView : endView;
        HorizontalRefreshHelper helper = fromStart ? startHelper : endHelper;
        if (helper != null && helperView != null && helperView.getWidth() > 0) {
            helper.onDragging(Math.abs(offset) / helperView.getWidth());
        }
    }

    private void release() {
        boolean fromStart = offset > 0;
        View helperView = fromStart ? startView : endView;
        HorizontalRefreshHelper helper = fromStart ? startHelper : endHelper;
        boolean passed = helperView != null && offset != 0
                && Math.abs(offset) >= helperView.getWidth();
        if (passed) {
            if (helper != null) {
                helper.onRefreshing();
            }
            View content = getContentView();
            if (content != null) {
                // Rests showing the whole helper until onRefreshComplete.
                float rest = fromStart ? helperView.getWidth() : -helperView.getWidth();
                offset = rest;
                content.animate().translationX(rest).setDuration(150).start();
            }
            if (refreshCallback != null) {
                if (fromStart) {
                    refreshCallback.onLeftRefreshing();
                } else {
                    refreshCallback.onRightRefreshing();
                }
            }
        } else {
            resetContent();
        }
    }

    private void resetContent() {
        offset = 0;
        View content = getContentView();
        if (content != null) {
            content.animate().translationX(0).setDuration(200).start();
        }
        if (startHelper != null) {
            startHelper.onReset();
        }
        if (endHelper != null) {
            endHelper.onReset();
        }
        if (startView != null) {
            startView.setVisibility(INVISIBLE);
        }
        if (endView != null) {
            endView.setVisibility(INVISIBLE);
        }
    }
}
