/*
 * Base for loading views that run for a set time and then report completion. setLoadingDuration
 * stores a positive duration that subclasses turn into a tick schedule, and notifyLoadingFinished
 * hands completion to the registered listener.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseProgressLoadingView extends BaseLoadingView implements FinishableLoadingView {

    /**
     * Zero until setLoadingDuration is called; subclasses read it when they start.
     */
    protected int duration;
    protected LoadingFinishListener finishListener;

    public BaseProgressLoadingView(Context context) {
        super(context);
    }

    public BaseProgressLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgressLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLoadingFinishListener(LoadingFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setLoadingDuration(int duration) {
        if (duration <= 0) {
            throw new IllegalArgumentException("duration must > 0, " + duration);
        }

        this.duration = duration;
    }

    protected void notifyLoadingFinished() {
        if (finishListener != null) {
            // The callback is posted to the view's queue, so it runs after the current tick
            // returns rather than inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    finishListener.onFinished();
                }
            });
        }
    }
}
