package com.galvalio.o2o.business.parking.base.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;

/**
 * Base of the parking pages: a loading view over the page (the host's when it has one), the
 * title and right view of the host's title bar, and key events passed on by the host.
 */
public class ParkBaseFragment extends Fragment {

    private LoadingView loadingView;

    private LoadingView obtainLoadingView() {
        if (loadingView == null) {
            Activity activity = getActivity();
            if (activity instanceof LoadingHost) {
                return ((LoadingHost) activity).getLoadingView();
            }
            if (activity != null) {
                loadingView = new LoadingViewAdapter((ViewGroup) activity.getWindow().getDecorView());
            }
        }
        return loadingView;
    }

    public void showLoading() {
        if (!isAdded()) {
            return;
        }
        LoadingView view = obtainLoadingView();
        if (view != null) {
            view.showDefault();
        }
    }

    public void hideLoading() {
        LoadingView view = loadingView;
        if (view == null && getActivity() instanceof LoadingHost) {
            view = ((LoadingHost) getActivity()).getLoadingView();
        }
        if (view != null) {
            view.dismiss();
        }
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    public void dismissLoadingView() {
        hideLoading();
    }

    public void setTitle(CharSequence title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void setTitle(String title) {
        setTitle((CharSequence) title);
    }

    /**
     * Puts view on the right of the host's title bar; null clears it.
     */
    public void setRightView(View view) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setRightTitleView(view);
        }
    }

    /**
     * Key events the host passes on; true when the page consumed the event.
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Asked to close the page; closes the host activity.
     */
    public void onCloseRequested() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
