/*
 * Extends the web page fragment so the host's left title slot switches between a close view and a
 * back arrow as the page enters or leaves close mode. It also turns on third-party cookies for the
 * web view. All of this is set up in onInflated, after the parent fragment has finished its own
 * inflation.
 */
package com.galvalio.o2o.h5;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.NetworkUtils;

/**
 * H5加载返回按钮及关闭按钮，断网不显示关闭按钮
 *
 */
public class H5HaveCloseFragment extends H5Fragment {

    /**
     * Set only when the host is an H5HaveCloseActivity; the close-mode listener calls it to
     * replace the left title view.
     */
    private H5HaveCloseActivity closeActivity;

    @Override
    protected void onInflated(View container, Bundle savedInstanceState) {
        super.onInflated(container, savedInstanceState);
        // Runs before the listener is installed, so the host reference is in place by the time
        // close mode changes.
        resolveActivity();
        setupLeftTitle();
        enableThirdPartyCookies();
    }

    private void resolveActivity() {
        if (getActivity() != null && getActivity() instanceof H5HaveCloseActivity) {
            closeActivity = (H5HaveCloseActivity) getActivity();
        }
    }

    private void setupLeftTitle() {
        this.setOnCloseModeListener(new OnCloseModeListener() {

            @Override
            public void onCloseModeChanged(boolean closeMode) {
                // When offline or detached from an activity, the title view is left as it is, so
                // no close button appears without a network.
                if (NetworkUtils.isNetworkAvailable() && getActivity() != null) {
                    if (closeMode) {
                        final H5CloseView closeView = H5CloseView.create(getActivity(), R.layout.h5_close);
                        final TextView tv = (TextView) closeView.findViewById(R.id.title_close);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click is reported to NBSEventTrace before the host activity
                                // is finished.
                                NBSEventTrace.onClickEvent(view);
                                getActivity().finish();
                            }
                        });
                        closeActivity.setLeftTitleView(closeView);
                    } else {
                        ImageView renderView = new ImageView(getActivity());
                        renderView.setImageResource(R.drawable.home_base_title_back);
                        closeActivity.setLeftTitleView(renderView);
                    }
                }
            }
        });
    }

    private void enableThirdPartyCookies() {
        // setAcceptThirdPartyCookies exists only from API 21, so older versions keep the WebView's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }
}
