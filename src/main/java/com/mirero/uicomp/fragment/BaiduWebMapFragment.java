package com.mirero.uicomp.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a point on the Baidu web map (its "marker" URI API, HTML output) in a web view. The
 * arguments come from getBundle: coordinates, marker title and content, and the calling company
 * and app names that the API asks for as "src".
 */
public class BaiduWebMapFragment extends Fragment {

    private static final String MARKER_URL = "http://api.map.baidu.com/marker";

    private static final String ARG_LATITUDE = "latitude";
    private static final String ARG_LONGITUDE = "longitude";
    private static final String ARG_TITLE = "title";
    private static final String ARG_COMPANY = "company";
    private static final String ARG_APP_NAME = "appName";
    private static final String ARG_CONTENT = "content";

    private WebView mWebView;

    public static Bundle getBundle(String latitude, String longitude, String title, String company,
            String appName, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_LATITUDE, latitude);
        bundle.putString(ARG_LONGITUDE, longitude);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_COMPANY, company);
        bundle.putString(ARG_APP_NAME, appName);
        bundle.putString(ARG_CONTENT, content);
        return bundle;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links of the map page stay in this web view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(buildUrl(getArguments()));
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    private static String buildUrl(Bundle args) {
        Uri.Builder builder = Uri.parse(MARKER_URL).buildUpon();
        if (args == null) {
            return builder.build().toString();
        }
        builder.appendQueryParameter("location", args.getString(ARG_LATITUDE) + "," + args.getString(ARG_LONGITUDE));
        String title = args.getString(ARG_TITLE);
        builder.appendQueryParameter("title", title == null ? "" : title);
        String content = args.getString(ARG_CONTENT);
        builder.appendQueryParameter("content", content == null ? "" : content);
        builder.appendQueryParameter("output", "html");
        String company = args.getString(ARG_COMPANY);
        String appName = args.getString(ARG_APP_NAME);
        if (!TextUtils.isEmpty(company) || !TextUtils.isEmpty(appName)) {
            builder.appendQueryParameter("src", (company == null ? "" : company) + "|" + (appName == null ? "" : appName));
        }
        return builder.build().toString();
    }
}
