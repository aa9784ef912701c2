/*
 * Holds a countdown widget built from an inflated layout: once inflation finishes it looks up a
 * sand-clock image and a text view and hands them to callers through getters. A display type, a
 * time value, a running flag and a finish listener are kept as state set through setters.
 * Detaching from the window calls stop, which clears the running flag.
 */
package com.galvalio.o2o.ffcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 倒计时
 */
public class CountDownView extends LinearLayout implements ViewProvider {
    private TextView textView;
    /**
     * Starts as BEGIN until setDisplayType replaces it.
     */
    private DisplayType displayType = DisplayType.BEGIN;
    private ImageView sandClock;
    private long time = 0;
    private boolean running = false;
    private OnFinishedListener onFinishedListener;

    /**
     * 倒计时类型
     */
    public enum DisplayType {
        BEGIN,
        ON_SALE,
        END
    }

    public interface OnFinishedListener {

    }

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both lookups run only after inflation, when the layout's children exist; before
        // onFinishInflate, and for a view built in code without the layout, both getters return
        // null.
        sandClock = (ImageView) findViewById(R.id.count_down_view_sand_clock);
        textView = (TextView) findViewById(R.id.count_down_view_text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The running flag is cleared as soon as the view leaves the window.
        stop();
    }

    public ImageView getSandClock() {
        return sandClock;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    public void stop() {
        this.running = false;
    }
}
