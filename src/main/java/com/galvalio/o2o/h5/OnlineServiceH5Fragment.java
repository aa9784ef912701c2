/*
 * Specialises H5Fragment by wiring its WebView with a chrome client and a web view client once the
 * content view is inflated. Received titles are shown on the host activity and cached per url in
 * sPageTitles. Each finished page reapplies the cached title, notifies the host and the navigation
 * listener, and hands the url to the shopping navigator. It then either injects the share-status
 * script or installs the custom right title view. Mixed http/https content is blocked on API 21
 * and later.
 */
package com.galvalio.o2o.h5;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class OnlineServiceH5Fragment extends H5Fragment {

    /** Told after each page load whether the page can go back. */
    public interface RefreshListener {
        void onRefresh(boolean canGoBack);
    }

    private RefreshListener navigationListener;
    /**
     * When non-empty, titles from the chrome client are neither shown nor cached.
     */
    private String mPageTitle;
    /**
     * JavaScript url loaded after a page finishes. It calls the page's share() if one exists,
     * swallows any error, then sets window.location.href to a custom-scheme url.
     */
    private String shareStatusScript = "javascript:setTimeout(function(){try{share()}catch(e){};window.location.href='wandaappfeifan://app/check_share_status'},0);";
    /**
     * Url-to-title cache filled from received titles and read on page finish, so a revisited url,
     * for example after going back, gets its title again even without a new title event.
     */
    private Map<String, String> sPageTitles = new HashMap<String, String>();

    @Override
    protected void onInflated(View contentView, Bundle savedState) {
        super.onInflated(contentView, savedState);

        OnlineServiceH5WebChromeClient.TitleReceivedListener mTitleReceivedListener = new OnlineServiceH5WebChromeClient.TitleReceivedListener() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                // The loading view is dismissed as soon as any title arrives, which can happen
                // before the page finishes.
                dismissLoadingView();
                if (getActivity() == null)
                    return;
                // 如果已经从url获取到pagetitle，就不处理webchroeClient 提供的title
                if (mPageTitle == null || mPageTitle.equals(""))
                    if (getActivity() != null) {
                        String url = view.getUrl();
                        // Only pairs with a non-empty url and a non-empty title are cached, so an
                        // empty title never overwrites a stored one.
                        if (sPageTitles != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                            sPageTitles.put(url, title);
                        }
                        // An empty title falls back to the cached title for the same url. For
                        // example, a page that reports an empty title on its second visit keeps
                        // the title stored on its first load.
                        if (!TextUtils.isEmpty(title)) {
                            getActivity().setTitle(title);
                        } else if (!TextUtils.isEmpty(url) && !CollectionUtils.isEmpty(sPageTitles)) {
                            String pageTitle = sPageTitles.get(url);
                            if (!TextUtils.isEmpty(pageTitle))
                                getActivity().setTitle(pageTitle);
                        }
                    }
            }
        };

        H5WebViewClient.H5WebViewClientCallback mClientCallback = new H5WebViewClient.H5WebViewClientCallback() {

            @Override
            public boolean shouldOverrideUrl(String view, String url) {
                // Override decisions are made by the fragment's own shouldOverrideUrl against this
                // fragment's webView.
                return OnlineServiceH5Fragment.this.shouldOverrideUrl(url, webView);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                dismissLoadingView();
                // Everything below needs the host activity, so a detached fragment stops here.
                if (getActivity() == null)
                    return;

                if (getH5Activity() != null)
                    getH5Activity().onPageLoaded(url);
                if (navigationListener != null) {
                    navigationListener.onRefresh(webView.canGoBack());
                }

                ShoppingService.getInstance().getShoppingNavigator().handleUrl(getActivity(), url);

                // Restores the cached title for the finished url, covering pages whose title event
                // came earlier or not at all.
                if(getActivity() != null && !CollectionUtils.isEmpty(sPageTitles)){
                    String pageTitle = sPageTitles.get(url);
                    if (!TextUtils.isEmpty(pageTitle))
                        getActivity().setTitle(pageTitle);
                }

                // The share script loads only when there is no right-view factory, and never when
                // the finished url is the script itself, which keeps it from re-injecting on its
                // own load.
                if (!shareStatusScript.equals(url) && mRightViewCreator == null) {
                    loadUrl(shareStatusScript);
                }

                // A custom right view is built for each finished http/https page; the cast
                // requires the host to be an OnlineServiceH5Activity.
                if (mRightViewCreator != null && URLUtil.isNetworkUrl(url)) {
                    OnlineServiceH5Activity mWebViewActivity = (OnlineServiceH5Activity) getActivity();
                    if (mWebViewActivity != null) {
                        View rightView = mRightViewCreator.getCustomView(mWebViewActivity);
                        mWebViewActivity.setRightTitleView(rightView);
                    }
                }
                // Runs last, after the title, listener and right view have been updated.
                onGoBack();
            }
        };

        OnlineServiceH5WebChromeClient mChromeClient = new OnlineServiceH5WebChromeClient();
        mChromeClient.setTitleReceivedListener(mTitleReceivedListener);
        mChromeClient.setActivity(getActivity());

        // Each GalvalioScheme added here is registered on the client before the client is attached
        // to the WebView.
        H5WebViewClient mClient = new H5WebViewClient(webView);
        mClient.addScheme(GalvalioScheme.TEL.getString());
        mClient.addScheme(GalvalioScheme.WANDAAPP.getString());
        mClient.addScheme(GalvalioScheme.WANDAAPP_GALVALIO.getString());
        mClient.addScheme(GalvalioScheme.WANDA_GALVALIO_APP.getString());

        mClient.setListener(mClientCallback);
        webView.setWebViewClient(mClient);
        webView.setWebChromeClient(mChromeClient);
        //禁止页面中的https和http混合内容
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21; older versions keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
