package com.galvalio.o2o.business.trainticket.view.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The progress of a ticket being grabbed: while shown it counts up one percent a second and shows
 * the percentage; at 99 it stops there, tells its listener, and shows the text it is then given.
 */
public class TextRoundCornerProgressBar extends TextView {

    public interface OnProgress99Listener {
        void onProgress99();
    }

    private static final long STEP_MILLIS = 1000;

    private final Runnable step = new StepRunnable();
    private OnProgress99Listener listener;
    private int progress;
    private boolean running;

    public TextRoundCornerProgressBar(Context context) {
        super(context);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgress99Lintener(OnProgress99Listener listener) {
        this.listener = listener;
    }

    public void setProgressText(String text) {
        setText(text);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && !running && progress < 99) {
            running = true;
            postDelayed(step, STEP_MILLIS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    class StepRunnable implements Runnable {

        @Override
        public void run() {
            if (!running) {
                return;
            }
            progress++;
            setText(progress + "%");
            if (progress >= 99) {
                running = false;
                if (listener != null) {
                    listener.onProgress99();
                }
            } else {
                postDelayed(this, STEP_MILLIS);
            }
        }
    }
}
