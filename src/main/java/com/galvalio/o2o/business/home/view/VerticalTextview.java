/*
 * Vertical text ticker built on `TextSwitcher`. It slides through a list of strings one at a time,
 * then stops and notifies a listener. A main-thread `Handler` drives the timing. Message 0
 * advances `currentIndex`, shows the next string and schedules itself again after `stillTime`.
 * Message 1 cancels any pending advance. The same object acts as the view factory, so style
 * changes rebuild the two switcher children. A separate click listener maps a tap back to the list
 * position through `currentIndex` and `texts`.
 */
package com.galvalio.o2o.business.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private float textSize = 16;
    private int padding = 5;
    private int textColor = Color.BLACK;
    ArrayList<String> texts;
    /**
     * -1 means nothing has been shown yet; the click listener reads it to ignore taps made before
     * the first text appears.
     */
    int currentIndex = -1;
    private Context context;
    private Animation inAnimation, outAnimation;
    OnItemClickListener itemClickListener;
    /**
     * Milliseconds each string stays on screen before the next advance.
     */
    private long stillTime = 3 * 1000;
    private OnScrollEndListener scrollEndListener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (texts.size() > 0) {
                        currentIndex++;

                        // Ends the pass once every string has been shown; with 3 strings, indices
                        // 0, 1 and 2 are shown and reaching 3 stops. A listener must have been set
                        // by then, since it is called with no null check.
                        if (currentIndex == texts.size() || (currentIndex != 0  && (currentIndex % texts.size()) == 0)) {
                            stop();
                            scrollEndListener.onScrollEnd();
                            break;
                        }

                        setText(texts.get(currentIndex % texts.size()));
                    }
                    // Each advance schedules the next one. An empty list keeps rescheduling
                    // without changing the index until it is stopped.
                    handler.sendEmptyMessageDelayed(0, stillTime);
                    break;
                case 1:
                    // Also clears an advance that was queued between the call to `stop` and the
                    // handling of this message.
                    handler.removeMessages(0);
                    break;
                default:
                    break;
            }
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<String>();
    }

    public void setStyle(float size, int padding, int color) {
        textSize = size;
        this.padding = padding;
        textColor = color;
        refreshFactory();
    }

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setAnimTime(long animDuration) {
        // The duration value also serves as the slide distance in pixels; for example, 300 slides
        // the new text up from 300 px below over 300 ms.
        inAnimation = new TranslateAnimation(0, 0, animDuration, 0);
        inAnimation.setDuration(animDuration);
        inAnimation.setInterpolator(new AccelerateInterpolator());

        // The old text leaves upward by the same distance the new text enters from.
        outAnimation = new TranslateAnimation(0, 0, 0, -animDuration);
        outAnimation.setDuration(animDuration);
        outAnimation.setInterpolator(new AccelerateInterpolator());

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setTextList(ArrayList<String> list) {
        texts.clear();
        texts.addAll(list);
        // Resetting the index makes the next start begin at the first string; without it, a
        // restart with 3 strings resumes at index 4, shows `texts[1]`, and stops at 6.
        currentIndex = -1;
    }

    public void start() {
        // A pending advance means the ticker is already running, so a second start does not queue
        // a parallel cycle.
        if (!handler.hasMessages(0)) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(0);
            // Runs before the first queued advance is handled, so the first string lands in
            // freshly built views.
            refreshFactory();
        }
    }

    public void stop() {
        handler.removeMessages(0);
        // Queues the cancel message as well as removing pending advances, so the handler clears
        // any advance posted before the cancel is processed.
        handler.sendEmptyMessage(1);
    }

    public void refreshFactory() {
        // `ViewSwitcher` accepts at most two children, and `setFactory` adds two new ones, so the
        // old children must be removed first.
        this.removeAllViews();
        setFactory(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnScrollEndListener {
        void onScrollEnd();
    }

    @Override
    public View makeView() {
        TextView text = new TextView(context);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setMaxLines(1);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(textColor);
        text.setTextSize(textSize);
        text.setClickable(true);
        // Each of the two views gets its own listener, and both report the index of the text
        // currently shown.
        text.setOnClickListener(new VerticalTextviewClickListener(this));
        return text;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnScrollEndListener(OnScrollEndListener listener) {
        this.scrollEndListener = listener;
    }
}
