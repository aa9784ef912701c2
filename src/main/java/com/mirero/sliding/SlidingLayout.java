package com.mirero.sliding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Layout that lets its content be dragged to the right ("swipe back"). A drag starts on a
 * horizontal move to the right unless a registered {@link Slideable} view under the finger
 * refuses it (e.g. a pager that is not on its first page). Released past a third of the width,
 * or flung, the content slides out and the listener is told; otherwise it slides back.
 */
public class SlidingLayout extends FrameLayout {

    /**
     * A view that may keep horizontal drags for itself.
     */
    public interface Slideable {
        /**
         * @return true when the sliding layout may take the drag that starts with this event
         */
        boolean canSlide(MotionEvent event);
    }

    public interface SlideChecker extends Slideable {
    }

    public interface SlidingChecker extends Slideable {
    }

    public interface OnSlideListener {
        /** the content left the screen */
        void onSlidOut();
    }

    private static final Map<View, Slideable> SLIDEABLES = new WeakHashMap<View, Slideable>();

    /**
     * Registers a view whose {@link Slideable} is asked before a drag starts over it.
     */
    public static void registerSlideable(View view, Slideable slideable) {
        if (view != null && slideable != null) {
            synchronized (SLIDEABLES) {
                SLIDEABLES.put(view, slideable);
            }
        }
    }

    public static void unregisterSlideable(View view) {
        synchronized (SLIDEABLES) {
            SLIDEABLES.remove(view);
        }
    }

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean refused;
    private boolean slideEnabled = true;
    private OnSlideListener slideListener;
    private View content;
    private ValueAnimator animator;
    private final Rect hitRect = new Rect();

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setSlideEnabled(boolean enabled) {
        this.slideEnabled = enabled;
    }

    public boolean isSlideEnabled() {
        return slideEnabled;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    private View getContent() {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        return content;
    }

    /**
     * Puts the content back where it was, e.g. when the activity comes back.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        View child = getContent();
        if (child != null) {
            child.setTranslationX(0);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnabled || getContent() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                refused = isRefusedAt(ev);
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (refused) {
                    break;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (dx > touchSlop && dx > Math.abs(dy) * 2) {
                    dragging = true;
                    downX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        View child = getContent();
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(0, child.getTranslationX() + ev.getX() - downX);
                downX = ev.getX();
                child.setTranslationX(offset);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float velocity = 0;
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                }
                boolean out = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (child.getTranslationX() > getWidth() / 3f || velocity > minFlingVelocity);
                animateTo(out ? getWidth() : 0, out);
                dragging = false;
                recycleVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View child = getContent();
        if (child != null && child.getTranslationX() > 0) {
            // darkens what is left of the uncovered area, the more the further the page moved
            int alpha = (int) (0x99 * (1f - child.getTranslationX() / Math.max(1, getWidth())));
            canvas.drawColor(alpha << 24);
        }
        super.dispatchDraw(canvas);
    }

    private void animateTo(final float target, final boolean slidOut) {
        final View child = getContent();
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(child.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                child.setTranslationX((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (slidOut && slideListener != null) {
                    slideListener.onSlidOut();
                }
            }
        });
        animator.start();
    }

    /**
     * Whether a registered view under the event refuses the drag.
     */
    private boolean isRefusedAt(MotionEvent ev) {
        List<Map.Entry<View, Slideable>> entries;
        synchronized (SLIDEABLES) {
            entries = new ArrayList<Map.Entry<View, Slideable>>(SLIDEABLES.entrySet());
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        int rawX = (int) ev.getX() + self[0];
        int rawY = (int) ev.getY() + self[1];
        int[] loc = new int[2];
        for (Map.Entry<View, Slideable> entry : entries) {
            View view = entry.getKey();
            if (view == null || !view.isShown() || !isDescendant(view)) {
                continue;
            }
            view.getLocationOnScreen(loc);
            hitRect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
            if (hitRect.contains(rawX, rawY) && !entry.getValue().canSlide(ev)) {
                return true;
            }
        }
        return false;
    }

    private boolean isDescendant(View view) {
        Object parent = view.getParent();
        while (parent instanceof View) {
            if (parent == this) {
                return true;
            }
            parent = ((View) parent).getParent();
        }
        return false;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
