/*
 * Reports a request failure through RequestCallback.onError. Known exception types become fixed
 * codes, and server errors keep their own status.
 */
package com.quanetro.qrcode.sdk.rxjava;

import com.quanetro.qrcode.sdk.requestor.RequestCallback;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * RxJava错误处理类
 * <p>
 */
public class ErrorHandler {
    public static void handleError(Throwable throwable, WeakReference<RequestCallback> weakReference) {
        // The callback is held weakly, so nothing is reported when the reference is null or its
        // target has already been collected.
        if (weakReference != null) {
            RequestCallback requestCallback = weakReference.get();

            if(requestCallback != null) {
                // Codes: -104 for connection or host lookup failure, -105 for timeout, -100 for
                // anything else. A server error keeps its own status. An SSL handshake failure
                // reports -100.
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    // The message passed on is the throwable's own and may be null.
                    requestCallback.onError(-104, throwable.getMessage());
                } else if (throwable instanceof SocketTimeoutException) {
                    requestCallback.onError(-105, throwable.getMessage());
                } else if (throwable instanceof SSLHandshakeException) {
                    requestCallback.onError(-100, throwable.getMessage());
                } else if (throwable instanceof ServerResponseException) {
                    // The status is the one given to ServerResponseException when it was created.
                    requestCallback.onError(((ServerResponseException) throwable).getStatus(), throwable.getMessage());
                } else {
                    requestCallback.onError(-100, throwable.getMessage());
                }
            }
        }
    }
}
