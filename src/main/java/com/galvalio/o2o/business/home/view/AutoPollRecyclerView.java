/*
 * A RecyclerView that swallows all touches and scrolls itself one item further every 4000 ms once
 * startPolling is called. A weakly held runnable smooth-scrolls to an incremented position and
 * then posts itself again, but only while both isPolling and hasStarted are true. stopPolling
 * clears isPolling and removes the pending post.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    private final int touchSlop;
    private int scrollPosition = 0;
    private boolean isPolling;
    private boolean hasStarted;

    int unusedCounter = 0;


    PollRunnable pollRunnable = new PollRunnable(this);


    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every event without calling super, so neither the list nor its items ever
        // receive a touch.
        return true;
    }

    public void startPolling() {
        // Removes the queued runnable first, so a restart leaves just one post pending.
        if (isPolling) {
            stopPolling();
        }


        hasStarted = true;
        isPolling = true;
        postDelayed(pollRunnable, 4000);
    }

    public void stopPolling() {
        isPolling = false;
        removeCallbacks(pollRunnable);
    }


    static class PollRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<AutoPollRecyclerView>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = viewRef.get();
            if(recyclerView!=null && recyclerView.isPolling && recyclerView.hasStarted) {
                // scrollPosition only increases and is never reset or checked against the item
                // count here.
                recyclerView.smoothScrollToPosition(++recyclerView.scrollPosition);
                recyclerView.postDelayed(recyclerView.pollRunnable, 4000);
            }
        }
    }
}
