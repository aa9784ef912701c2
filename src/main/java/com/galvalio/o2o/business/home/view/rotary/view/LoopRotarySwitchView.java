package com.galvalio.o2o.business.home.view.rotary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.home.view.rotary.listener.OnItemClickListener;
import com.galvalio.o2o.business.home.view.rotary.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A carousel: the children stand on a ring seen from the front, the front one full size and the
 * others smaller (and, with lucency, fainter) the further back they stand. Dragging sideways
 * turns the ring; on release it settles on the nearest item. A tap on the front item is an item
 * click, a tap on another item turns it to the front. With auto rotation the ring turns one item
 * every few seconds in the loop direction.
 */
public class LoopRotarySwitchView extends RelativeLayout {

    private static final long AUTO_ROTATION_INTERVAL = 3000L;
    private static final long ROTATION_DURATION = 400L;
    private static final float MIN_SCALE = 0.6f;
    private static final float MIN_ALPHA = 0.4f;

    private float radius;
    private int loopDirection = 1;
    private boolean lucency = true;
    private boolean autoRotation;
    private boolean stopAfterTouch;
    private boolean touched;
    /** Rotation of the ring in degrees; item i stands at angle + i * 360 / count. */
    private float angle;
    private int selectedItem = -1;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator rotationAnimator;
    private final Runnable autoRotationTask = new AutoRotationTask();
    private Integer[] drawingOrder = new Integer[0];
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
    }

    /**
     * Whether the items further back are drawn fainter.
     */
    public LoopRotarySwitchView setLucency(boolean lucency) {
        this.lucency = lucency;
        requestLayout();
        return this;
    }

    /**
     * The way the ring turns by itself: 1 or -1.
     */
    public LoopRotarySwitchView setLoopDirection(int direction) {
        this.loopDirection = direction < 0 ? -1 : 1;
        return this;
    }

    /**
     * Same as setLoopDirection.
     */
    public LoopRotarySwitchView setMode(int direction) {
        return setLoopDirection(direction);
    }

    /**
     * The radius of the ring in pixels; 0 (the default) takes a third of the width.
     */
    public LoopRotarySwitchView setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    /**
     * @param autoRotation   turn one item every few seconds
     * @param stopAfterTouch once touched, the ring no longer turns by itself
     */
    public LoopRotarySwitchView setAutoRotation(boolean autoRotation, boolean stopAfterTouch) {
        this.autoRotation = autoRotation;
        this.stopAfterTouch = stopAfterTouch;
        scheduleAutoRotation();
        return this;
    }

    /**
     * Same as setAutoRotation.
     */
    public LoopRotarySwitchView setScrollOptions(boolean autoRotation, boolean stopAfterTouch) {
        return setAutoRotation(autoRotation, stopAfterTouch);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The position of the front item; -1 without items.
     */
    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Turns the ring until item position is in front.
     */
    public void setSelectedItem(int position) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        float target = -position * step;
        // The shortest way round.
        float delta = normalize(target - angle);
        rotateTo(angle + delta);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyPositions();
        if (selectedItem < 0 && getChildCount() > 0) {
            notifySelected();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0) {
            selectedItem = -1;
            angle = 0;
        }
    }

    private float getRingRadius() {
        return radius > 0 ? radius : getWidth() / 3f;
    }

    /**
     * Places every child on the ring for the current angle.
     */
    private void applyPositions() {
        int count = getChildCount();
        if (count == 0) {
            drawingOrder = new Integer[0];
            return;
        }
        float ringRadius = getRingRadius();
        final float[] depths = new float[count];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double radians = Math.toRadians(angle + i * 360f / count);
            float depth = (float) Math.cos(radians);
            depths[i] = depth;
            float front = (depth + 1f) / 2f;
            float scale = MIN_SCALE + (1f - MIN_SCALE) * front;
            child.setTranslationX((float) (ringRadius * Math.sin(radians)));
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(lucency ? MIN_ALPHA + (1f - MIN_ALPHA) * front : 1f);
        }
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        // Back to front, so the front item is drawn last.
        Arrays.sort(order, new DepthComparator(depths));
        drawingOrder = order;
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (drawingOrder.length != childCount) {
            return i;
        }
        return drawingOrder[i];
    }

    private void rotateTo(float targetAngle) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = ValueAnimator.ofFloat(angle, targetAngle);
        rotationAnimator.setDuration(ROTATION_DURATION);
        RotationListener listener = new RotationListener();
        rotationAnimator.addUpdateListener(listener);
        rotationAnimator.addListener(listener);
        rotationAnimator.start();
    }

    /**
     * Turns to the item nearest the front.
     */
    private void settle() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        rotateTo(Math.round(angle / step) * step);
    }

    /**
     * The item now in front: tells the listener when it changed.
     */
    private void notifySelected() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        int position = ((-Math.round(angle / step)) % count + count) % count;
        if (position != selectedItem) {
            selectedItem = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position, getChildAt(position));
            }
        }
    }

    private static float normalize(float degrees) {
        float value = degrees % 360f;
        if (value > 180f) {
            value -= 360f;
        } else if (value < -180f) {
            value += 360f;
        }
        return value;
    }

    private void scheduleAutoRotation() {
        removeCallbacks(autoRotationTask);
        if (autoRotation && !(stopAfterTouch && touched) && isAttachedToWindow()) {
            postDelayed(autoRotationTask, AUTO_ROTATION_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoRotationTask);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float dx = event.getX() - lastX;
                    angle += (float) Math.toDegrees(dx / getRingRadius());
                    applyPositions();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                } else {
                    onTap(event.getX(), event.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void startTouch(float x) {
        downX = x;
        lastX = x;
        dragging = false;
        touched = true;
        removeCallbacks(autoRotationTask);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    private void endTouch() {
        dragging = false;
        scheduleAutoRotation();
    }

    /**
     * The front-most item under the tap: clicked if it is in front, else turned to the front.
     */
    private void onTap(float x, float y) {
        Rect hit = new Rect();
        for (int i = drawingOrder.length - 1; i >= 0; i--) {
            int position = drawingOrder[i];
            View child = getChildAt(position);
            child.getHitRect(hit);
            if (hit.contains((int) x, (int) y)) {
                if (position == selectedItem) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, child);
                    }
                } else {
                    setSelectedItem(position);
                }
                return;
            }
        }
        settle();
    }

    /**
     * Sorts item positions from the back of the ring to the front.
     */
    private static class DepthComparator implements Comparator<Integer> {
        private final float[] depths;

        DepthComparator(float[] depths) {
            this.depths = depths;
        }

        @Override
        public int compare(Integer lhs, Integer rhs) {
            return Float.compare(depths[lhs], depths[rhs]);
        }
    }

    /**
     * Moves the ring while turning, and picks the front item once it stops.
     */
    private class RotationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        private boolean canceled;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            angle = (Float) animation.getAnimatedValue();
            applyPositions();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!canceled) {
                notifySelected();
            }
        }
    }

    /**
     * Turns one item in the loop direction, then waits for the next turn.
     */
    private class AutoRotationTask implements Runnable {
        @Override
        public void run() {
            int count = getChildCount();
            if (count > 1) {
                float step = 360f / count;
                rotateTo(Math.round(angle / step) * step - loopDirection * step);
            }
            scheduleAutoRotation();
        }
    }
}
