package com.galvalio.basecore.commonUI.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the items of a WheelAdapter in a column, the current one in the middle
 * between two lines (followed by the label, if set), some more above and below. Dragging or
 * flinging turns the wheel; it settles on the nearest item. With cyclic on, the items repeat
 * endlessly. Listeners hear of every change of the current item.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int ITEM_COLOR = Color.GRAY;
    private static final int LINE_COLOR = Color.LTGRAY;

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    private String label;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();

    /** How far the wheel is turned from currentItem, in pixels (positive: dragged down). */
    private float scrollOffset;
    private float lastTouchY;
    private Scroller scroller;
    private int lastScrollerY;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index the current item (wrapped around when cyclic, else clamped). animated turns the
     * wheel there instead of jumping.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (animated) {
            scroller.forceFinished(true);
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, (int) ((currentItem - index) * getItemHeight() + scrollOffset), 400);
            invalidate();
            return;
        }
        changeCurrentItem(normalize(index));
        scrollOffset = 0;
        invalidate();
    }

    /**
     * Text of the item at index, or null when there is none.
     */
    public String getItem(int index) {
        return adapter == null ? null : adapter.getItem(index);
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Text drawn after the current item, e.g. a unit.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Item text size in pixels.
     */
    public void setTextSize(int size) {
        itemPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /**
     * Interpolator of the wheel's movement after a fling or an animated change.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics metrics = itemPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * 1.8f;
    }

    private int normalize(int index) {
        int count = getItemsCount();
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void changeCurrentItem(int newItem) {
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
                listener.onChanged(this, old, newItem);
            }
        }
    }

    /**
     * Turns the wheel by dy pixels, moving the current item whenever a whole item has passed.
     */
    private void turn(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        scrollOffset += dy;
        int steps = (int) (scrollOffset / itemHeight);
        if (steps != 0) {
            int target = currentItem - steps;
            if (!cyclic && (target < 0 || target >= count)) {
                target = Math.max(0, Math.min(count - 1, target));
                changeCurrentItem(target);
                scrollOffset = 0;
                scroller.forceFinished(true);
            } else {
                changeCurrentItem(normalize(target));
                scrollOffset -= steps * itemHeight;
            }
        }
        invalidate();
    }

    private void settle() {
        float itemHeight = getItemHeight();
        int target = 0;
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            target = scrollOffset > 0 ? (int) itemHeight : (int) -itemHeight;
        }
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, (int) (target - scrollOffset), 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            turn(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished() && Math.abs(scrollOffset) > 0.5f) {
                settle();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        float charWidth = itemPaint.measureText("0");
        float labelWidth = label == null ? 0 : itemPaint.measureText(label);
        int wantedWidth = (int) (charWidth * (maxLength + 2) + labelWidth * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = itemPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            itemPaint.setColor(i == 0 ? SELECTED_COLOR : ITEM_COLOR);
            canvas.drawText(text, centerX, y + baselineShift, itemPaint);
            if (i == 0 && label != null) {
                float textWidth = itemPaint.measureText(text);
                itemPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + textWidth / 2 + itemPaint.measureText(" "), y + baselineShift, itemPaint);
                itemPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                turn(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scroller.isFinished()) {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a fling turn.
     */
    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollerY = 0;
            scroller.fling(0, 0, 0, (int) (velocityY / 2), 0, 0, -100000, 100000);
            invalidate();
            return true;
        }
    }
}
