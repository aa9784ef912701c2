package com.galvalio.o2o.h5;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The H5 page shown by H5Activity: a BaseH5Fragment whose web view is set up with the app's
 * chrome and web view clients. The arguments give the "url", an optional fixed "title" (else the
 * page's own title is shown) and an optional "right_view_creator" for the title bar's right view.
 * Subclasses hook into page loads (onLoaded, onGoBack), scrolling and the right view.
 */
public class H5Fragment extends BaseH5Fragment {

    /**
     * Told after each page load whether the page is in close mode: it has pages to go back to,
     * so the title bar may offer to close the whole page.
     */
    public interface OnCloseModeListener {
        void onCloseModeChanged(boolean closeMode);
    }

    /**
     * Told when a huipin (member plaza) page has finished loading in this fragment.
     */
    public interface HuipinPageListener {
        void onHuipinPage();
    }

    protected H5Activity.RightViewCreator mRightViewCreator;

    private final List<HuipinPageListener> pageListeners = new ArrayList<>();

    private OnCloseModeListener closeModeListener;

    private String fixedTitle;
    private int lastScrollX;
    private int lastScrollY;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    // The swipe-aware root of the page layout (R.id.fling_layout), or null when the layout has none.
    protected com.galvalio.o2o.h5.view.CustomLinearLayout flingLayout;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        flingLayout = (com.galvalio.o2o.h5.view.CustomLinearLayout) view.findViewById(com.galvalio.o2ocommon.R.id.fling_layout);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mRightViewCreator = arguments.getParcelable("right_view_creator");
            fixedTitle = arguments.getString("title");
        }
        H5Loader.configureWebView(webView, new H5WebChromeClient.ChromeCallback() {
            @Override
            public void onTitleReceived(WebView webView, String title) {
                Activity activity = getActivity();
                if (activity != null && TextUtils.isEmpty(fixedTitle) && !TextUtils.isEmpty(title)) {
                    activity.setTitle(title);
                }
            }
        }, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String currentUrl, String url) {
                return H5Fragment.this.shouldOverrideUrl(url, webView);
            }

            @Override
            public void onPageFinished2(WebView webView, String url) {
                dismissLoadingView();
                if (getActivity() == null) {
                    return;
                }
                onLoaded();
                onGoBack();
                if (url != null && url.contains("huipin")) {
                    for (HuipinPageListener listener : new ArrayList<>(pageListeners)) {
                        listener.onHuipinPage();
                    }
                }
                if (closeModeListener != null) {
                    closeModeListener.onCloseModeChanged(webView.canGoBack());
                }
            }
        }, null, createWebViewClient(webView));
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (webView == null) {
                    return;
                }
                int scrollX = webView.getScrollX();
                int scrollY = webView.getScrollY();
                if (scrollX == lastScrollX && scrollY == lastScrollY) {
                    return;
                }
                int oldScrollX = lastScrollX;
                int oldScrollY = lastScrollY;
                lastScrollX = scrollX;
                lastScrollY = scrollY;
                H5Fragment.this.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                onScrolled(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        };
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        setupRightView();
    }

    @Override
    public void onDestroyView() {
        if (webView != null && scrollChangedListener != null && webView.getViewTreeObserver().isAlive()) {
            webView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        scrollChangedListener = null;
        super.onDestroyView();
    }

    /**
     * The web view client of the page; subclasses return their own H5WebViewClient.
     */
    protected H5WebViewClient createWebViewClient(BridgeWebView webView) {
        return new H5WebViewClient(webView);
    }

    /**
     * The page's bridge web view, through which native code calls the page's handlers.
     */
    public BridgeWebView getJsBridge() {
        return webView;
    }

    public void addPageListener(HuipinPageListener listener) {
        if (listener != null && !pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    public void removePageListener(HuipinPageListener listener) {
        pageListeners.remove(listener);
    }

    public void setOnCloseModeListener(OnCloseModeListener listener) {
        closeModeListener = listener;
    }

    /**
     * Called when a page has finished loading.
     */
    protected void onLoaded() {
    }

    /**
     * Called after a page has finished loading, also when the user came back to an earlier page.
     */
    protected void onGoBack() {
    }

    /**
     * Called when the web view scrolls, with the new and the old scroll position.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    protected void onScrolled(int l, int t, int oldl, int oldt) {
    }

    /**
     * Puts the view of the right view creator (if any) in the title bar.
     */
    protected void setupRightView() {
        Activity activity = getActivity();
        if (mRightViewCreator != null && activity != null) {
            updateRightView(mRightViewCreator.getCustomView(activity), true);
        }
    }

    /**
     * Shows view (or hides it, when show is false) as the right view of the host's title bar.
     */
    public void updateRightView(View view, boolean show) {
        Activity activity = getActivity();
        if (view == null || !(activity instanceof TitleHost)) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        ((TitleHost) activity).setRightTitleView(view);
    }

    /**
     * Called when the page's share button view is ready.
     */
    public void onShareViewReady(View view, boolean isShareShow) {
        updateRightView(view, isShareShow);
    }

    /**
     * Loads url in place of the current page.
     */
    public void refreshUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        if (webView != null) {
            loadUrl(url);
        }
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    public boolean handleBackPress() {
        return onBackPressed();
    }

    /**
     * Replaces the listener told about logins started from this page.
     */
    public void setAccountListener(AccountChangeListener listener) {
        if (listener == null) {
            return;
        }
        accountListener2 = listener;
        ServiceLocator.getService().getNavigator().registerAccountListener(listener);
    }
}
