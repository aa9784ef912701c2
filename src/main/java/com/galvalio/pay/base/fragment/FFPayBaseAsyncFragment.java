package com.galvalio.pay.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.pay.base.activity.loading.DefaultLoadingView;
import com.galvalio.pay.base.activity.loading.LoadingHost;
import com.galvalio.pay.base.activity.loading.LoadingPage;
import com.galvalio.pay.base.activity.loading.LoadingView;

/**
 * 支付异步加载Fragment: a pay fragment that shows a loading view while it waits for data. The
 * loading view is the host activity's when the activity is a pay LoadingHost, else one laid over
 * the activity content.
 */
public abstract class FFPayBaseAsyncFragment extends FFPayBaseFragment implements LoadingPage {

    private LoadingView payLoadingView;

    /**
     * The first load starts once the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addHelpMenu();
        loadData();
    }

    /**
     * Puts the page's help entry in the title bar; pages with help override it.
     */
    public void addHelpMenu() {
    }

    /**
     * Loads the page's data; subclasses override it.
     */
    protected void loadData() {
        if (needLoadContent()) {
            loadContent();
        }
    }

    /**
     * Whether the page loads content at all; pages that only show what they were given can say no.
     */
    protected boolean needLoadContent() {
        return true;
    }

    /**
     * The content load of pages that show what they were given; the default loadData runs it.
     */
    protected void loadContent() {
    }

    /**
     * A retry: shows the loading view and loads again.
     */
    protected void reloadData() {
        showLoadingView();
        loadData();
    }

    /**
     * Loads the page again, as after a retry.
     */
    protected void refreshData() {
        reloadData();
    }

    @Override
    public LoadingView getLoadingView() {
        Activity activity = getActivity();
        if (activity instanceof LoadingHost) {
            return ((LoadingHost) activity).getLoadingView();
        }
        if (payLoadingView == null && activity != null) {
            View content = activity.findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                payLoadingView = new DefaultLoadingView((ViewGroup) content);
                setLoadingView(payLoadingView);
            }
        }
        return payLoadingView;
    }

    @Override
    public boolean isAlive() {
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }
}
