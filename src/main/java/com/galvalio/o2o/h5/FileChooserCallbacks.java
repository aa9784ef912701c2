/*
 * Process-wide holder for a pending WebView file-chooser callback, in either the single-Uri or the
 * Uri-array form. The chrome client stores a callback before it launches the picker. The activity
 * reads the callback in its result handler, delivers the choice and sets it back to null.
 */
package com.galvalio.o2o.h5;

import android.net.Uri;
import android.webkit.ValueCallback;

public class FileChooserCallbacks {
    private static FileChooserCallbacks instance;

    //版本小于Android 5.0 的回调接口
    private ValueCallback<Uri> uriCallback;
    //版本大于Android 5.0 的回调接口
    private ValueCallback<Uri[]> uriArrayCallback;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static FileChooserCallbacks getInstance() {
        if(instance == null){
            synchronized (FileChooserCallbacks.class){
                if(instance == null){
                    instance = new FileChooserCallbacks();
                }
            }
        }
        return instance;
    }

    public ValueCallback<Uri> getUriCallback(){
        return uriCallback;
    }

    public ValueCallback<Uri[]> getUriArrayCallback(){
        return uriArrayCallback;
    }

    public void setUriCallback(ValueCallback<Uri> uriCallback){
        this.uriCallback = uriCallback;
    }

    public void setUriArrayCallback(ValueCallback<Uri[]> uriArrayCallback){
        this.uriArrayCallback = uriArrayCallback;
    }
}
