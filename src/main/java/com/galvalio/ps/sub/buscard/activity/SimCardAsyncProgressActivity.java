/*
 * Base activity that lays a SimCardProgressLoadingView over the window's decor view and gives
 * subclasses and callbacks ways to drive it: show it, set its percentage and text, attach a cancel
 * listener, and reset and hide it. The overlay is only created in onCreate, so most methods check
 * it for null first. onCreate also paints fragment_container with colour c1, and getLayoutId
 * supplies the shared title-and-fragment layout.
 */
package com.galvalio.ps.sub.buscard.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.galvalio.o2o.base.activity.FFBaseAsyncActivity;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;

public abstract class SimCardAsyncProgressActivity extends FFBaseAsyncActivity
{

    /**
     * Attached in onCreate and null until then.
     */
    private SimCardProgressLoadingView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Attached after super.onCreate. setupBackground then needs fragment_container to exist in
        // the inflated layout, because findViewById otherwise returns null.
        progressView = SimCardProgressLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
        setupBackground();
    }

    private void setupBackground()
    {
        findViewById(R.id.fragment_container).setBackgroundColor(getResources().getColor(R.color.c1));
    }

    /**
     * Shows the overlay if it is attached but not visible. Repeated calls while it is visible do
     * nothing.
     */
    public void dismissProgress()
    {
        if(progressView != null && !progressView.isShown())
        {
            progressView.show();
        }
    }

    protected boolean isProgressShowing()
    {
        return progressView != null && progressView.isShown();
    }

    /**
     * 设置Progress
     * @param progress
     */
    public void setLoadingProgress(int progress)
    {
        if(progressView != null)
        {
            progressView.setProgress(progress);
        }
    }

    public void setLoadingText(String txt)
    {
        if(progressView != null)
        {
            progressView.setLoadingText(txt);
        }
    }

    /**
     * 关闭Progress
     */
    public void resetProgress()
    {
        // Acts only while the overlay is visible. Progress goes back to 0 before hiding, so a
        // later show starts from zero, and the cancel listener is cleared so it can no longer be
        // invoked.
        if(progressView != null && progressView.isShown())
        {
            progressView.setProgress(0);
            progressView.hide();
            progressView.setCancelListener(null);
        }
    }

    public void setCancelListener(SimCardProgressLoadingView.CancelListener cancelListener)
    {
        // A listener passed while the overlay is hidden is dropped, so show the overlay first
        // (dismissProgress) and then set the listener.
        if(progressView != null && progressView.isShown())
        {
            progressView.setCancelListener(cancelListener);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.base_title_fragment_activity;
    }

    @Override
    public void setCancelable(boolean cancelable)
    {
        progressView.setCancelable(cancelable);
    }
}
