/*
 * Runs a share requested by a web page and then reports back to that page. share stores the
 * WebView, parses the URI into shareData and calls the share service. A listener registered in the
 * constructor waits for the share event, loads the callback URL with a sign parameter into the
 * stored WebView, and then clears it. The WebView field is the shared state that ties one share
 * call to one callback load.
 */
package com.galvalio.o2o.h5.route.share;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.galvalio.o2o.business.share.ShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareEventDispatcher;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.jsbridge.base.H5Helper;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.UrlParamBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareHandler {
    private WebView webView;
    private ShareDataModel shareData;

    /**
     * Fires on any share event regardless of errorCode; nulling webView afterwards means a second
     * event for the same share loads nothing.
     */
    private ShareEventDispatcher.ShareEventAdapter callback = new ShareEventDispatcher.ShareEventAdapter() {
        @Override
        public void onShareEvent(int errorCode) {
            if (webView != null) {
                loadSignedCallback(webView);
                webView = null;
            }
        }
    };

    /**
     * Registers the listener on the dispatcher singleton as soon as the handler is constructed.
     */
    public ShareHandler() {
        ShareEventDispatcher.getInstance().addListener(callback);
    }

    public void share(WebView view, Uri uri) {
        if (uri == null) {
            return;
        }
        // Must be set before the share call so the event listener has a view to load the callback
        // into.
        webView = view;
        parseShareData(uri);
        try {
            // The channel string must parse as an int for Integer.parseInt.
            ShareService.getInstance().getShareOperations().share(AppContextHolder.getContext(), shareData.getTitle(), shareData.getContent(), shareData.getImgUrl(), shareData.getWebUrl(), 101, Integer.parseInt(shareData.getShareChannel()));
        } catch (NoServiceExcepion e) {
            // Clears the view so no callback loads when the share service is unavailable.
            webView = null;
            e.printStackTrace();
        }
    }

    private void parseShareData(Uri uri) {

        ShareDataModel param = new ShareDataModel();
        param.setTitle(uri.getQueryParameter("title"));
        param.setContent(uri.getQueryParameter("content"));
        if (TextUtils.isEmpty(uri.getQueryParameter("picSrc"))) {
            param.setImgUrl(uri.getQueryParameter("imageUrl"));
        } else {
            param.setImgUrl(uri.getQueryParameter("picSrc"));
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            param.setWebUrl(uri.getQueryParameter("webUrl"));
        } else {
            param.setWebUrl(uri.getQueryParameter("url"));
        }
        param.setCallbackUrl(uri.getQueryParameter("callbackUrl"));
        String isNeedEncryption = uri.getQueryParameter("isNeedEncryption");
        param.setIsNeedEncryption(isNeedEncryption);

        String shareChannel = uri.getQueryParameter("share_channel");
        if (TextUtils.isEmpty(shareChannel)) {
            shareChannel = uri.getQueryParameter("shareChannel");
        } else {
            // A non-empty share_channel is kept only if it equals ShareUtils.SHARE_CHANNEL_KEY,
            // and any other value becomes the default flag. An empty one falls back to
            // shareChannel, which is used as given.
            if (!shareChannel.equals(ShareUtils.SHARE_CHANNEL_KEY)) {
                shareChannel = String.valueOf(ShareUtils.ChannelFlag.DEFAULT);
            }
        }

        param.setShareChannel(TextUtils.isEmpty(shareChannel) ? String.valueOf(ShareUtils.ChannelFlag.DEFAULT)
                : shareChannel);
        shareData = param;
    }

    private String buildSign() {
        String sign = "";
        if (shareData == null)
            return sign;
        // The sign stays empty unless the callback URL is an http or https URL whose host H5Helper
        // accepts.
        if (!URLUtil.isNetworkUrl(shareData.getCallbackUrl()) || !H5Helper.isTrustedHost(shareData.getCallbackUrl())) {
            return sign;
        }
        Uri uri = Uri.parse(shareData.getCallbackUrl());
        String callbackQueryString = uri.getQuery();
        // A sign is generated only from a non-empty callback query string and only when
        // isNeedEncryption is exactly "1".
        if (!TextUtils.isEmpty(callbackQueryString) && TextUtils.equals(shareData.getIsNeedEncryption(), "1")) {
            sign = UDIDUtil.generateShareSign(AppContextHolder.getContext(), callbackQueryString);
        }
        return sign;
    }

    private void loadSignedCallback(WebView view) {
        if (shareData == null) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The sign parameter is added even when empty, and the callback URL is loaded either way.
        params.put("sign", buildSign());
        H5Loader.loadUrl(view, UrlParamBuilder.build(shareData.getCallbackUrl(), params));
    }
}
