/*
 * Posts device and log details over HTTP through an Rx-wrapped Retrofit service and reports the
 * outcome to one callback on the Android main thread. Callers fill plazaId, token, systemVersion
 * and filePath through the setters, then call upload. upload builds the query parameters and a
 * form body, then subscribes on the io scheduler. The subscription field doubles as the busy flag:
 * upload refuses to start while it is set, the subscriber clears it on completion or error, and
 * cancelUpload unsubscribes and clears it.
 */
package com.galvalio.locatesdk.logreport;

import android.os.Build;
import android.text.TextUtils;

import com.galvalio.indoorlocation.network.ApiServiceFactory;
import com.galvalio.locatesdk.logreport.api.LogUploadApi;
import com.galvalio.locatesdk.logreport.model.LogUploadResponseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import rx.Subscription;
import rx.Subscriber;

public class LogUploader {

    public interface UploadCallback {

        void onLogUploaded(LogUploadResponseModel result);
    }

    private LogUploadApi api;

    /**
     * Non-null while a request is in flight; isUploading reads it and upload uses it to reject
     * overlapping calls.
     */
    private Subscription subscription;

    private String systemVersion;

    private String token;

    private String filePath;

    private String plazaId;

    public LogUploader() {
        api = ApiServiceFactory.getInstance().create(LogUploadApi.class, "http://imap.example");
    }

    /**
     * A null callback is allowed and is simply skipped.
     */
    private static void notifyCallback(UploadCallback callback, LogUploadResponseModel response) {

        if (callback != null) {
            callback.onLogUploaded(response);
        }
    }

    /**
     * Empty or null values are sent as the literal text "null", so every query key and the file
     * field are always present.
     */
    private static String valueOrNull(String value) {

        return TextUtils.isEmpty(value) ? "null" : value;
    }

    public void upload(final UploadCallback callback) {

        // A second upload while one is pending is rejected at once with a null result instead of
        // starting another request.
        if (subscription != null) {
            notifyCallback(callback, null);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("plazaId", valueOrNull(plazaId));
        params.put("systemVersion", valueOrNull(systemVersion));
        params.put("deviceType", valueOrNull(Build.MODEL));
        params.put("token", valueOrNull(token));
        // The form field carries the path string itself, or the text "null" when it is unset.
        FormBody body = new FormBody.Builder().add("file", valueOrNull(filePath)).build();
        Subscriber<LogUploadResponseModel> subscriber =

            new Subscriber<LogUploadResponseModel>() {

                @Override
                public void onCompleted() {

                    subscription = null;
                }

                @Override
                public void onError(Throwable e) {

                    // Failures reach the callback as a null response, the same value a rejected
                    // call gets, so callers cannot tell the two apart.
                    subscription = null;
                    notifyCallback(callback, null);
                }

                @Override
                public void onNext(LogUploadResponseModel response) {

                    // The parsed response is delivered here, but the busy state is cleared only
                    // later in onCompleted.
                    notifyCallback(callback, response);
                }
            };

        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // callback may touch views.
        subscription = api.uploadLog(params, body).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void setPlazaId(String mPlazaId) {
        this.plazaId = mPlazaId;

    }

    public boolean isUploading() {

        return subscription != null;
    }

    public void cancelUpload() {

        if (isUploading()) {

            // After unsubscribing, the subscriber receives no further events, so a cancelled
            // upload reports no result.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void setFilePath(String file) {
        this.filePath = file;
    }

    public void setToken(String token) {

        this.token = token;
    }

    public void setSystemVersion(String systemVersion) {

        this.systemVersion = systemVersion;
    }
}
