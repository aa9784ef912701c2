/*
 * Abstract base for screens that show a progress overlay during SIM card work, using the standard
 * title-plus-fragment layout. onCreate attaches a SimCardProgressLoadingView to the window's decor
 * view, then sets the fragment container's background; subclasses may override setupBackground.
 * The show, update, text, dismiss and cancel-listener methods all do nothing while progressView is
 * null.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;

public abstract class SimCardAsyncProgressActivity extends GalvalioBaseAsyncActivity {

    protected SimCardProgressLoadingView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaching to the decor view, the window's root, lets the overlay cover the title bar and
        // content instead of sitting inside the fragment container.
        progressView = SimCardProgressLoadingView.attachTo((ViewGroup) getWindow().getDecorView());

        setupBackground();
    }

    protected void setupBackground() {

        // The layout from getLayoutResId must contain fragment_container, or findViewById returns
        // null here.
        findViewById(R.id.fragment_container).setBackgroundColor(getResources().getColor(R.color.c1));

    }

    public void showProgress() {
        if (progressView != null && !progressView.isShown()) {
            progressView.show();
        }
    }

    public void updateProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    public void setLoadingText(String text) {
        if (progressView != null) {
            progressView.setLoadingText(text);
        }
    }

    /**
     * Resets progress to 0 and clears the cancel listener on hide, so the next showProgress starts
     * fresh. It does nothing when the overlay is already hidden.
     */
    public void dismissProgress() {
        if (progressView != null && progressView.isShown()) {
            progressView.setProgress(0);
            progressView.hide();
            progressView.setCancelListener(null);
        }
    }

    /**
     * The listener is set only while the overlay is shown, so call this after showProgress;
     * dismissProgress clears it again.
     */
    public void setCancelListener(SimCardProgressLoadingView.CancelListener cancelListener) {
        if (progressView != null && progressView.isShown()) {
            progressView.setCancelListener(cancelListener);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_title_fragment_activity;
    }

}
