package com.mirero.jsbridge.callback;

import com.mirero.jsbridge.api.JsCallbackListener;

/**
 * Page load events of a bridge web view under page terms: a page started loading (its content
 * is shown), finished loading, or failed.
 */
public abstract class WebLoadListener implements JsCallbackListener {

    public abstract void onLoadSuccess();

    public abstract void onLoadFinished(String url);

    public abstract void onLoadError(int errorCode, String description, String failingUrl);

    @Override
    public void onComplete() {
        onLoadSuccess();
    }

    @Override
    public void onSuccess(String url) {
        onLoadFinished(url);
    }

    @Override
    public void onError(int errorCode, String errorMessage, String data) {
        onLoadError(errorCode, errorMessage, data);
    }
}
