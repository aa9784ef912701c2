package com.galvalio.pay.base.activity.loading;

import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;

/**
 * The common loading view laid over the given container.
 */
public class DefaultLoadingView extends LoadingViewAdapter implements LoadingView {

    public DefaultLoadingView(ViewGroup root) {
        super(root);
    }

    @Override
    public void show() {
        showDefault();
    }

    @Override
    public void show(String msg) {
        showWithText(msg);
    }
}
