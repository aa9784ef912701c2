/*
 * Chains several finishable loading views in one container and shows them in the order they were
 * added. Showing always starts with the first view. setLoadingView registers this holder as each
 * inner view's finish listener, so every inner finish comes back to onFinished. That call moves on
 * to the next view and shows it; after the last view, it resets and notifies the outer finish
 * listener.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;

import com.galvalio.basecore.base.activity.loading.LoadingView;

import java.util.ArrayList;

/**
 * Shows the added {@link FinishableLoadingView}s one after another.
 */
public class BusMultiLoadingViewHolder extends BusLoadingViewHolder implements LoadingFinishListener, FinishableLoadingView {
    private LoadingFinishListener loadingFinishListener;
    private ArrayList<FinishableLoadingView> loadingViews = new ArrayList<>(2);
    /**
     * -1 means no sequence is running; otherwise it is the index of the view now hosted.
     */
    private int currentIndex = -1;

    public BusMultiLoadingViewHolder(Context context) {
        super(context);
    }

    public void addLoadingView(FinishableLoadingView loadingView) {
        loadingViews.add(loadingView);
    }

    @Override
    public void setLoadingView(LoadingView loadingView) {
        if (loadingView instanceof FinishableLoadingView) {
            ((FinishableLoadingView) loadingView).setLoadingFinishListener(this);
        }
        super.setLoadingView(loadingView);
    }

    @Override
    public void showDefault() {
        ensureFirstLoadingView();
        super.showDefault();
    }

    @Override
    public void showWithText(String loadingText) {
        ensureFirstLoadingView();
        super.showWithText(loadingText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting the index makes the next show begin again from the first added view.
        currentIndex = -1;
    }

    private void ensureFirstLoadingView() {
        //至少应该添加一个View
        if (currentIndex == -1) {
            // If no view was added, get(0) throws IndexOutOfBoundsException.
            setLoadingView(loadingViews.get(++currentIndex));
        }
    }

    @Override
    public void onFinished() {
        // With two views, the first finish moves the index from 0 to 1 and shows the second view.
        // The next finish makes it 2, which is at least the size, so the index becomes -1 and the
        // outer listener fires.
        currentIndex++;
        if (currentIndex >= loadingViews.size()) {
            currentIndex = -1;
            if (loadingFinishListener != null) {
                loadingFinishListener.onFinished();
            }
        } else {
            FinishableLoadingView loadingView = loadingViews.get(currentIndex);
            setLoadingView(loadingView);
            loadingView.showDefault();
        }
    }

    @Override
    public void setLoadingFinishListener(LoadingFinishListener loadingFinishListener) {
        this.loadingFinishListener = loadingFinishListener;
    }

    public void setLoadingDuration(int loadingDuration) {
        throw new UnsupportedOperationException("not support setLoadingDuration method");
    }
}
