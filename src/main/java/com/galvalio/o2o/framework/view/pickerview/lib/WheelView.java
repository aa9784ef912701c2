package com.galvalio.o2o.framework.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items. The item in the middle row is the selected one; scrolling and flinging
 * move the wheel, and when it comes to rest it snaps to an item and reports it.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.0F;

    final Handler handler;
    private final GestureDetector gestureDetector;
    OnItemSelectedListener onItemSelectedListener;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;

    private List<?> items;
    private String label;

    boolean isLoop = true;
    float itemHeight;
    int scrollOffset;
    int initialPosition;
    private int selectedItem;
    private int textXOffset;

    private int measuredHeight;
    private int measuredWidth;
    private float previousY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextSize(textSize);
        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextSize(textSize);
        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setColor(0xFFD5D5D5);
        setBackgroundColor(Color.WHITE);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setItems(List<?> items) {
        this.items = items;
        scrollOffset = 0;
        initialPosition = 0;
        requestLayout();
        invalidate();
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        if (count == 0) {
            initialPosition = 0;
        } else {
            initialPosition = Math.max(0, Math.min(currentItem, count - 1));
        }
        selectedItem = initialPosition;
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    void cancelScrollTask() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Scrolls to the nearest item, then reports it. */
    void smoothScroll(ACTION action) {
        cancelScrollTask();
        if (itemHeight <= 0) {
            return;
        }
        int offset = (int) ((scrollOffset % itemHeight + itemHeight) % itemHeight);
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        future = executor.scheduleWithFixedDelay(new DecelerateScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    void startInertiaScroll(float velocityY) {
        cancelScrollTask();
        future = executor.scheduleWithFixedDelay(new InertiaScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new SelectionNotifier(this), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect rect = new Rect();
        paintCenterText.getTextBounds("\u661f\u671f", 0, 2, rect);
        itemHeight = rect.height() * LINE_SPACING;
        measuredHeight = (int) (itemHeight * VISIBLE_ITEMS);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int change = (int) (scrollOffset / itemHeight);
        int preCurrent = initialPosition + change % count;
        if (!isLoop) {
            preCurrent = Math.max(0, Math.min(preCurrent, count - 1));
        } else {
            preCurrent = (preCurrent % count + count) % count;
        }
        selectedItem = preCurrent;
        float itemOffset = scrollOffset % itemHeight;
        float centerTop = (measuredHeight - itemHeight) / 2.0F;
        float centerBottom = centerTop + itemHeight;
        canvas.drawLine(0, centerTop, measuredWidth, centerTop, paintIndicator);
        canvas.drawLine(0, centerBottom, measuredWidth, centerBottom, paintIndicator);

        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = preCurrent + i;
            if (isLoop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(items.get(index));
            if (i == 0 && label != null) {
                text = text + label;
            }
            float top = centerTop + i * itemHeight - itemOffset;
            boolean center = top + itemHeight / 2.0F > centerTop && top + itemHeight / 2.0F < centerBottom;
            Paint paint = center ? paintCenterText : paintOuterText;
            float x = (measuredWidth - paint.measureText(text)) / 2.0F + textXOffset;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = top + (itemHeight - fm.bottom - fm.top) / 2.0F;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    /** The text of an item: its getPickerViewText() when it has one, else toString(). */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                cancelScrollTask();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                scrollOffset += (int) dy;
                if (!isLoop) {
                    float top = -initialPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initialPosition) * itemHeight;
                    if (scrollOffset < top) {
                        scrollOffset = (int) top;
                    } else if (scrollOffset > bottom) {
                        scrollOffset = (int) bottom;
                    }
                }
                break;
            default:
                if (!consumed) {
                    // A short tap moves the tapped row to the middle.
                    if (System.currentTimeMillis() - startTime < 120 && itemHeight > 0) {
                        float centerTop = (measuredHeight - itemHeight) / 2.0F;
                        int rows = (int) Math.floor((event.getY() - centerTop) / itemHeight);
                        scrollOffset += (int) (rows * itemHeight);
                        smoothScroll(ACTION.CLICK);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
