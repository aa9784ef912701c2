/*
 * WebChromeClient that forwards page titles to a TitleReceivedListener and turns each file-chooser
 * request into a system content picker. Each chooser entry point first stores the WebView's
 * callback in FileChooserCallbacks. startUploadFile then launches ACTION_GET_CONTENT with request
 * code 1 from the activity given to setActivity. OnlineServiceH5Activity.onActivityResult later
 * answers that callback and clears it.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class OnlineServiceH5WebChromeClient extends WebChromeClient {
    private TitleReceivedListener mTitleReceivedListener;
    private Activity mActivity;

    public void setTitleReceivedListener(TitleReceivedListener listener) {
        this.mTitleReceivedListener = listener;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mTitleReceivedListener != null)
            mTitleReceivedListener.onTitleReceived(view, title);
    }

    /**
     * The three openFileChooser overloads all store a single-Uri callback and pass none of the
     * accept type or capture hints on, so any file type is offered.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        FileChooserCallbacks.getInstance().setUriCallback(uploadMsg);
        startUploadFile();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        FileChooserCallbacks.getInstance().setUriCallback(uploadMsg);
        startUploadFile();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        FileChooserCallbacks.getInstance().setUriCallback(uploadMsg);
        startUploadFile();
    }

    /**
     * Returning true tells the WebView the app will answer filePathCallback; the activity's result
     * handler does that.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        FileChooserCallbacks.getInstance().setUriArrayCallback(filePathCallback);
        startUploadFile();
        return true;
    }


    /**
     * Without an activity no picker opens, and the stored callback stays pending until it is
     * replaced.
     */
    private void startUploadFile() {
        if (mActivity != null) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mActivity.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    1);
        }
    }

    public interface TitleReceivedListener {
        void onTitleReceived(WebView webView, String title);
    }
}
