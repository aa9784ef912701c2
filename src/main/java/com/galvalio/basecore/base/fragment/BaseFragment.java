package com.galvalio.basecore.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.EventV4Fragment;
import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;
import com.galvalio.basecore.base.track.TrackModule;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base fragment: inflates the layout given by getLayoutResId into mContentView and hands it to
 * onInflated. It is also a host for loading views (the activity's, when the activity is a
 * LoadingHost, else one laid over the activity content).
 */
public abstract class BaseFragment extends EventV4Fragment implements FullHost {

    /**
     * Name of the id resource of the view that replaceFragment puts fragments into.
     */
    private static final String FRAGMENT_CONTAINER_ID_NAME = "fragment_container";

    protected View mContentView;
    protected boolean mIsInflated;
    private LoadingView mLoadingView;
    private final PublishSubject<Boolean> mDestroyed = PublishSubject.create();

    protected abstract int getLayoutResId();

    protected abstract void onInflated(View contentView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutResId(), container, false);
        mIsInflated = true;
        onInflated(mContentView, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mIsInflated) {
            loadingData();
        }
    }

    /**
     * Loads the page's data; runs once the host activity is created and the view is inflated.
     */
    protected void loadingData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsInflated = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            onParseArgs(args);
        }
    }

    /**
     * Reads the fragment's arguments; called from onCreate when there are any.
     */
    protected void onParseArgs(Bundle args) {
    }

    @Override
    public void onDestroy() {
        mDestroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }

    /**
     * Streams composed with this end when the fragment is destroyed.
     */
    public <M> ObservableTransformer<M, M> bindToLifecycle() {
        return new ObservableTransformer<M, M>() {
            @Override
            public ObservableSource<M> apply(Observable<M> upstream) {
                return upstream.takeUntil(mDestroyed);
            }
        };
    }

    public View getContentView() {
        return mContentView;
    }

    public void setTitle(CharSequence title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void setTitle(int titleRes) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(titleRes);
        }
    }

    /**
     * Puts view on the right of the host activity's title bar, if it has one.
     */
    public void setRightTitleView(View view) {
        if (getActivity() instanceof TitleHost) {
            ((TitleHost) getActivity()).setRightTitleView(view);
        }
    }

    /**
     * Tracking context of this page; pages add their module or event to it.
     */
    public TrackModule getTrackModule() {
        return new TrackModule();
    }

    /**
     * Key events the activity passes on; true when handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * True when the fragment handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * An intent the host activity received while this fragment was showing.
     */
    public void onNewIntent(Intent intent) {
    }

    /**
     * Shows fragment in this fragment's view with the id resource "fragment_container", or in the
     * content view itself when the layout has no such view.
     */
    protected void replaceFragment(Fragment fragment) {
        if (mContentView == null || fragment == null) {
            return;
        }
        int containerId = getResources().getIdentifier(FRAGMENT_CONTAINER_ID_NAME, "id",
                getActivity().getPackageName());
        if (containerId == 0 || mContentView.findViewById(containerId) == null) {
            if (mContentView.getId() == View.NO_ID) {
                mContentView.setId(View.generateViewId());
            }
            containerId = mContentView.getId();
        }
        getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity.getSupportFragmentManager() : getFragmentManager();
    }

    @Override
    public boolean getCanFlingBack() {
        return true;
    }

    @Override
    public boolean getCanRelativeMove() {
        return true;
    }

    // ====================================== LoadingHost ======================================

    @Override
    public void showLoadingView() {
        LoadingView loadingView = isViewActive() ? getLoadingView() : null;
        if (loadingView != null) {
            loadingView.showDefault();
        }
    }

    @Override
    public void showLoadingView(String text) {
        LoadingView loadingView = isViewActive() ? getLoadingView() : null;
        if (loadingView != null) {
            loadingView.showWithText(text);
        }
    }

    @Override
    public void dismissLoadingView() {
        LoadingView loadingView = mLoadingView;
        if (loadingView == null && getActivity() instanceof LoadingHost) {
            loadingView = ((LoadingHost) getActivity()).getLoadingView();
        }
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * A fragment's own loading view, made on first use; null keeps the default one.
     */
    protected LoadingView createLoadingView() {
        return null;
    }

    @Override
    public LoadingView getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = createLoadingView();
        }
        if (mLoadingView == null) {
            Activity activity = getActivity();
            if (activity instanceof LoadingHost) {
                return ((LoadingHost) activity).getLoadingView();
            }
            if (activity != null) {
                mLoadingView = new LoadingViewAdapter((ViewGroup) activity.getWindow().getDecorView());
            }
        }
        return mLoadingView;
    }

    @Override
    public void setLoadingView(LoadingView view) {
        mLoadingView = view;
    }

    @Override
    public boolean isLoadingViewShowing() {
        LoadingView loadingView = mLoadingView;
        if (loadingView == null && getActivity() instanceof LoadingHost) {
            loadingView = ((LoadingHost) getActivity()).getLoadingView();
        }
        return loadingView != null && loadingView.isShowing();
    }

    @Override
    public boolean isViewActive() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing()
                && mContentView != null;
    }

    @Override
    public void setLoadingViewCancelable(boolean cancelable) {
        LoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setCancelable(cancelable);
        }
    }

    public void setLoadingViewCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        LoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }
}
