package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the H5 pages: passes the page title to a ChromeCallback and lets the page pick
 * files through the system chooser (the result goes back through FileChooserCallbacks).
 */
public class H5WebChromeClient extends WebChromeClient {

    private static final int REQUEST_CODE_FILE_CHOOSER = 1;

    private ChromeCallback titleReceivedListener;

    public void setTitleReceivedListener(ChromeCallback listener) {
        this.titleReceivedListener = listener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleReceivedListener != null) {
            titleReceivedListener.onTitleReceived(view, title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        Activity activity = findActivity(webView.getContext());
        if (activity == null) {
            return false;
        }
        FileChooserCallbacks.getInstance().setUriArrayCallback(filePathCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface ChromeCallback {
        void onTitleReceived(WebView view, String title);
    }

    /**
     * ChromeCallback named by onReceivedTitle.
     */
    public interface TitleCallback extends ChromeCallback {
        void onReceivedTitle(WebView view, String title);

        @Override
        default void onTitleReceived(WebView view, String title) {
            onReceivedTitle(view, title);
        }
    }
}
