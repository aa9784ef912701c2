package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line switcher of the plaza's activities: each line shows a label and a text, and the lines
 * scroll up in turn. A tap opens the url of the line shown.
 */
public class HomeSquareLoopSwitcher extends ViewSwitcher {

    /** Time each line stays before the next scrolls in. */
    private static final long LOOP_INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;

    private final List<String> labels = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private int currentIndex;
    private boolean autoLoop;
    private final LoopRunnable loopRunnable = new LoopRunnable(this);

    public HomeSquareLoopSwitcher(Context context) {
        super(context);
        init();
    }

    public HomeSquareLoopSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFactory(new LineFactory(this));
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
        setOnClickListener(new HomeSquareLoopSwitcher$1(this));
    }

    private static Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Shows the lines from the first one. The three lists are index-aligned. With autoLoop and
     * more than one line, the lines then scroll in turn.
     */
    public void setData(List<String> labels, List<String> contents, List<String> urls, boolean autoLoop) {
        stopAutoLoop();
        this.labels.clear();
        this.contents.clear();
        this.urls.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        if (contents != null) {
            this.contents.addAll(contents);
        }
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.autoLoop = autoLoop;
        currentIndex = 0;
        if (this.contents.isEmpty()) {
            return;
        }
        bindLine(getCurrentView(), 0);
        if (autoLoop && this.contents.size() > 1) {
            startAutoLoop();
        }
    }

    public void startAutoLoop() {
        removeCallbacks(loopRunnable);
        postDelayed(loopRunnable, LOOP_INTERVAL);
    }

    public void stopAutoLoop() {
        removeCallbacks(loopRunnable);
    }

    /** The url of the line shown; empty when it has none. */
    public String getCurrentUrl() {
        if (currentIndex < 0 || currentIndex >= urls.size()) {
            return "";
        }
        String url = urls.get(currentIndex);
        return url == null ? "" : url;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    void showNextLine() {
        if (contents.size() < 2) {
            return;
        }
        currentIndex = (currentIndex + 1) % contents.size();
        bindLine(getNextView(), currentIndex);
        showNext();
        if (autoLoop) {
            postDelayed(loopRunnable, LOOP_INTERVAL);
        }
    }

    private void bindLine(View line, int index) {
        if (!(line instanceof LinearLayout) || ((LinearLayout) line).getChildCount() < 2) {
            return;
        }
        TextView labelView = (TextView) ((LinearLayout) line).getChildAt(0);
        TextView contentView = (TextView) ((LinearLayout) line).getChildAt(1);
        String label = index < labels.size() ? labels.get(index) : null;
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        contentView.setText(index < contents.size() ? contents.get(index) : null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoLoop && contents.size() > 1) {
            startAutoLoop();
        }
    }

    /** Makes the two lines the switcher alternates: a label followed by the text. */
    private static class LineFactory implements ViewFactory {
        private final HomeSquareLoopSwitcher switcher;

        LineFactory(HomeSquareLoopSwitcher switcher) {
            this.switcher = switcher;
        }

        @Override
        public View makeView() {
            Context context = switcher.getContext();
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);

            TextView labelView = new TextView(context);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            labelView.setTextColor(Color.parseColor("#fd6154"));
            labelView.setSingleLine(true);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics());
            line.addView(labelView, labelParams);

            TextView contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            contentView.setTextColor(Color.parseColor("#333333"));
            contentView.setSingleLine(true);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            line.addView(contentView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return line;
        }
    }

    private static class LoopRunnable implements Runnable {
        private final HomeSquareLoopSwitcher switcher;

        LoopRunnable(HomeSquareLoopSwitcher switcher) {
            this.switcher = switcher;
        }

        @Override
        public void run() {
            switcher.showNextLine();
        }
    }
}
