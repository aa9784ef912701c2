// Stand-in for the short-video SDK (not served by any registry): no upload service is
// reachable, so every upload is reported as failed right away.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoUploader {

    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void startUpload(String filePath, String token) {
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(-1, "upload service not available");
        }
    }
}
