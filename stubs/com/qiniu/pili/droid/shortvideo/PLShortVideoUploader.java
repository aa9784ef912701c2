// Stand-in for the short-video SDK (not served by any registry): its uploader sends the video to
// the video store at the address that the system property stub.shortvideo.upload_url gives (a
// multipart POST of the upload token and the file, on a thread of its own) and hands on the
// store's JSON answer; without an address, or when the store refuses, the upload fails.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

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

    public void startUpload(final String filePath, final String token) {
        final String address = System.getProperty("stub.shortvideo.upload_url");
        if (address == null) {
            failed(-1, "no video store address");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(address, new File(filePath), token);
            }
        }).start();
    }

    private void upload(String address, File file, String token) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(address).post(body).build()).execute();
            String answer = response.body().string();
            if (!response.isSuccessful()) {
                failed(response.code(), answer);
                return;
            }
            if (progressListener != null) {
                progressListener.onUploadProgress(file.getName(), 1.0);
            }
            if (resultListener != null) {
                resultListener.onUploadVideoSuccess(new JSONObject(answer));
            }
        } catch (Exception e) {
            failed(-1, String.valueOf(e.getMessage()));
        }
    }

    private void failed(int statusCode, String answer) {
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(statusCode, answer);
        }
    }
}
