package com.galvalio.pay.fragment;

import android.webkit.WebView;

import com.galvalio.o2o.h5.H5Helper;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Web view for the cash-credit page. Page titles are ignored, and URL overrides go to handleUrl.
 */
public class KuaiyihuaCashH5Fragment extends KuaiLiLaiH5Fragment {

	@Override
	protected void initWebView(BridgeWebView webView) {
		super.initWebView(webView);
		 H5Helper.setup(webView, new H5WebChromeClient.TitleCallback() {

	            @Override
	            public void onReceivedTitle(WebView webView, String title) {
	               
	            }
	        }, new H5WebViewClient.UrlCallback() {

	            @Override
	            public boolean shouldOverride(String url, String callbackScheme) {
	                return handleUrl(callbackScheme, webView);
	            }

	            @Override
	            public void onPageFinished(WebView webView, String url) {
	        }
	        });
	}

	/**
	 * Same as onBackPressed: true when the page went back in its history.
	 */
	public boolean handleBackPressed() {
		return onBackPressed();
	}

	@Override
	public boolean onBackPressed() {
		// When there is no web history, the activity is finished and false is still returned, so
		// the caller may go on with its own back handling.
		boolean back=false;
		if (webView.canGoBack()) {
			webView.goBack();
			back=true;
		}else {
			getActivity().finish();
			back=false;
		}
		return back;
	}

}
