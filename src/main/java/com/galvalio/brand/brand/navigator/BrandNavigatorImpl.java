/*
 * Implements BrandApi by forwarding each call to an activity start method, a request or the
 * activity tag registry. bindWebView is the only stateful path: it finds the shop detail fragment
 * that hosts a WebView and shows or hides its share icon. When the icon is shown, it installs a
 * BrandNavigatorImpl$1 listener carrying the share data. fetch sends an unsubscribe request, and
 * getBrandNames and loadUrl delegate to ActivityTagRegistry.
 */
package com.galvalio.brand.brand.navigator;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.activity.BrandHomeActivity;
import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.brand.brand.activity.MyLikeActivity;
import com.galvalio.brand.brand.fragment.BrandShopDetailH5Fragment;
import com.galvalio.brand.brand.request.BrandUnsubscribeRequest;
import com.galvalio.brand.brand.tag.ActivityTagRegistry;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.brand.BrandApi;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 品牌路由类
 */
public class BrandNavigatorImpl implements BrandApi {

    @Override
    public void start(Context context) {
        BrandHomeActivity.start(context);
    }

    @Override
    public void open(Context context, String id, String name) {
        // BrandDetailsActivity.start receives the name before the id, the reverse of this method's
        // parameter order.
        BrandDetailsActivity.start(context, name, id);
    }

    @Override
    public void openWithTitle(Context context, String brandId, String brandName, String actTitle) {
        BrandDetailsActivity.startWithTitle(context, brandId, brandName, actTitle);
    }

    @Override
    public void stop(Context context) {
        // Opens MyLikeActivity; no brand screen is closed here.
        MyLikeActivity.start(context);
    }

    @Override
    public void close(Context context, String url, String brandId) {
        // Starts the shop detail H5 page for the given url and brand id.
        BrandShopDetailH5Activity.start(context, url, brandId);
    }

    @Override
    public void bindWebView(boolean isShow, final String title, final String content, final String imgUrl, final String url, final String type, WebView webView) {
        // Assumes any activity found for the WebView is a BaseAsyncActivity; another activity type
        // causes a ClassCastException on this cast.
        BaseAsyncActivity activity = (BaseAsyncActivity) ActivityUtils.findActivity(webView);
        if (activity != null) {
            // Only a BrandShopDetailH5Fragment in fragment_container is handled; other fragments,
            // or none, make the call do nothing.
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (f != null && f instanceof BrandShopDetailH5Fragment) {
                BrandShopDetailH5Fragment h5Fragment = (BrandShopDetailH5Fragment) f;
                BrandShopDetailH5Activity.RightViewCreator rightViewCreator = h5Fragment.getRightViewCreator();
                if (!isShow) {
                    // Hiding does not remove an earlier click listener; the view is only set to
                    // GONE.
                    rightViewCreator.getSharedImageView().setVisibility(View.GONE);
                } else {
                    rightViewCreator.getSharedImageView().setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any previous listener, so the most recent
                    // bindWebView call decides which share data a tap uses; type becomes the
                    // listener's channel.
                    rightViewCreator.getSharedImageView().setOnClickListener(new BrandNavigatorImpl$1(this, type, activity, title, content, imgUrl, url));
                }
            }
        }
    }

    @Override
    public void fetch(String id, DataCallback<BaseErrorModel> callback) {
        // Despite the method name, this sends an unsubscribe request for the given subscription
        // id.
        BrandUnsubscribeRequest request = new BrandUnsubscribeRequest();
        request.setSubscriptionId(id);
        // The callback is attached before build and execute, so the response reaches the caller's
        // callback.
        request.setResponseCallback(callback);
        request.build().execute();
    }

    @Override
    public List<String> getBrandNames() {
        // Returns the registry's tag names rather than data fetched per call.
        return ActivityTagRegistry.getInstance().getTagNames();
    }

    @Override
    public void loadUrl(WebView webView, String url, Uri data) {
        // URL routing is handled entirely by ActivityTagRegistry for the given WebView and Uri.
        ActivityTagRegistry.getInstance().routeUri(webView, url, data);
    }
}
