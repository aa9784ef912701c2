/*
 * Web-content fragment for pay flows that delegates every loading-view call to its host activity
 * when that activity is a LoadingHost, and routes activity results to per-request callbacks. The
 * fragment owns no loading view; without a LoadingHost, getLoadingView returns null and the show,
 * dismiss and cancelable calls do nothing.
 */
package com.galvalio.pay.base.fragment;

import android.content.Intent;
import android.util.SparseArray;

import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.pay.base.activity.callback.ActivityResultCallback;
import com.galvalio.pay.base.activity.loading.LoadingHost;
import com.galvalio.pay.base.activity.loading.LoadingPage;
import com.galvalio.pay.base.activity.loading.LoadingView;

/**
 * 支付Fragment
 *
 */
public class FFPayBaseH5Fragment extends BaseH5Fragment implements LoadingPage {

    private static final String TAG = FFPayBaseAsyncFragment.class.getSimpleName();
    private SparseArray<ActivityResultCallback> activityResultCallbacks;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultCallbacks != null) {
            // A callback is looked up by request code, run once, then removed so repeated results
            // for that code are not delivered twice.
            ActivityResultCallback callback = activityResultCallbacks.get(requestCode);
            if (activityResultCallbacks != null && callback != null) {
                callback.onActivityResult(resultCode, data);
                activityResultCallbacks.remove(requestCode);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public LoadingView getLoadingView() {
        // instanceof is false for a null activity, so a detached fragment also returns null here.
        if (getActivity() instanceof LoadingHost) {
            return ((LoadingHost)getActivity()).getLoadingView();
        }else {
            return null;
        }
    }

    @Override
    public void showLoadingView() {
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost)getActivity()).showLoadingView();
        }
    }

    @Override
    public void showLoadingView(String msg) {
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost)getActivity()).showLoadingView(msg);
        }
    }

    @Override
    public void dismissLoadingView() {
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost)getActivity()).dismissLoadingView();
        }
    }

    @Override
    public void setLoadingViewCancelable(boolean cancelable) {
        if (getActivity() instanceof LoadingHost) {
            ((LoadingHost)getActivity()).setLoadingViewCancelable(cancelable);
        }
    }

    @Override
    public boolean isAlive() {
        // Alive means attached to an activity, unlike the activity base, which checks destroyed
        // and finishing state.
        return isAdded();
    }
    
    @Override
    public String getPageName() {
        // Uses the runtime class name, so each subclass reports its own page name.
        return getClass().getName();
    }
}
