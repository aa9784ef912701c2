/*
 * Shared base for the live-chat pages. It lays a loading view over the window's decor view,
 * cancelable by default, and turns off the inherited title bar.
 */
package com.galvalio.o2o.business.fvchart.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;

/**
 * 直播间基础页面
 *
 */
public class FVChatBaseActivity extends GalvalioBaseActivity{

    private GalvalioLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = GalvalioLoadingView.create((ViewGroup) getWindow().getDecorView());
        loadingView.setCancelable(true);
    }

    public void setLoadingCancelable(boolean cancelable) {
        // The null check covers calls made before onCreate has created the view.
        if (loadingView != null) {
            loadingView.setCancelable(cancelable);
        }
    }
    
    public void showLoading() {
        // The isShown checks make repeated show or hide calls do nothing instead of toggling
        // again.
        if (loadingView != null && !loadingView.isShown()) {
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.isShown()) {
            loadingView.hide();
        }
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }
}
