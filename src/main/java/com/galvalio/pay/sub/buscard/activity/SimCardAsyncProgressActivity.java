/*
 * Abstract base activity that lays a SimCardProgressLoadingView over the whole window in onCreate.
 * It gives subclasses null-checked helpers to show the view, set its progress and text, hide it
 * and set its cancel listener. hideProgress resets the progress to 0 and drops the cancel
 * listener. Because setCancelListener acts only while the view is shown, a listener must be set
 * again after showProgress each time.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;

public abstract class SimCardAsyncProgressActivity extends FFPayBaseAsyncActivity {
    protected SimCardProgressLoadingView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressView = SimCardProgressLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
        setContainerBackground();
    }

    /**
     * findViewById requires the layout from getLayoutResId to contain fragment_container once
     * super.onCreate returns; subclasses can override this to change or skip the background.
     */
    protected void setContainerBackground() {
        findViewById(R.id.fragment_container).setBackgroundColor(getResources().getColor(R.color.c1));
    }

    /**
     * 显示进度条
     */
    public void showProgress () {
        if(progressView != null && !progressView.isShown()) {
            progressView.show();
        }
    }

    /**
     * 设置进度
     */
    public void updateProgress (int progress) {
        if(progressView != null)
            progressView.setProgress(progress);
    }

    public void setLoadingText (String text){
        if(progressView != null)
            progressView.setLoadingText(text);
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        if(progressView != null && progressView.isShown()) {
            progressView.setProgress(0);
            progressView.hide();
            progressView.setCancelListener(null);
        }
    }

    public void setCancelListener(SimCardProgressLoadingView.CancelListener cancelListener) {
        if(progressView != null && progressView.isShown()) {
            progressView.setCancelListener(cancelListener);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_title_fragment_activity;
    }
}
