package com.galvalio.basecore.base.fragment;

import android.app.Activity;
import android.os.Bundle;

/**
 * Fragment that loads its data after its view is created: onPrepareLoading runs when the activity
 * is created, and onStartLoading right after, once loading is allowed (see setAllowLoading, used
 * by pagers to hold loading back while scrolling).
 */
public abstract class AsyncLoadFragment extends BaseTitleFragment {

    private boolean mAllowLoading = true;
    private boolean mPendingLoad;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mIsInflated && needToLoadData()) {
            onPrepareLoading();
            mContentView.post(new Runnable() {

                @Override
                public void run() {
                    if (isAdded()) {
                        startLoadingIfAllowed();
                    }
                }
            });
        }
    }

    /**
     * Whether the first load starts by itself once the activity is created; a page that starts
     * its loading later on its own returns false.
     */
    protected boolean needToLoadData() {
        return true;
    }

    /**
     * Runs before loading starts, e.g. to show a loading tip.
     */
    protected void onPrepareLoading() {
    }

    /**
     * Loads the data.
     */
    protected abstract void onStartLoading();

    /**
     * Loads again now (or as soon as loading is allowed). Does nothing before the view exists.
     */
    public void requestLoad() {
        if (mIsInflated) {
            onPrepareLoading();
            startLoadingIfAllowed();
        }
    }

    public void setAllowLoading(boolean allowLoading) {
        mAllowLoading = allowLoading;
        if (allowLoading && mPendingLoad && mIsInflated && isAdded()) {
            mPendingLoad = false;
            onStartLoading();
        }
    }

    public boolean isAllowLoading() {
        return mAllowLoading;
    }

    /**
     * Finishes the host activity, if there is one.
     */
    public void tryFinishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void startLoadingIfAllowed() {
        if (mAllowLoading) {
            mPendingLoad = false;
            onStartLoading();
        } else {
            mPendingLoad = true;
        }
    }
}
