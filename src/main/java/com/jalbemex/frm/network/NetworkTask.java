package com.jalbemex.frm.network;

import android.os.Handler;
import android.os.Looper;

import com.jalbemex.frm.utils.Utils;

import java.util.HashMap;

/**
 * One POST request to the map server, run on a background thread. The listeners are called on
 * the main thread: prepare before sending, complete with the answer (null on failure). A
 * cancelled task calls no listener any more.
 */
public class NetworkTask implements Runnable {

    public interface OnNetworkTaskPrepareListener {
        void onNetworkTaskPrepare();
    }

    public interface OnNetworkTaskCompleteListener {
        void onNetworkTaskComplete(String result);
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String mUrl;
    private final HashMap<String, String> mParams;
    private final OnNetworkTaskPrepareListener mPrepareListener;
    private final OnNetworkTaskCompleteListener mCompleteListener;
    private volatile boolean mCancelled;

    public NetworkTask(String url, HashMap<String, String> params, OnNetworkTaskPrepareListener prepareListener,
            OnNetworkTaskCompleteListener completeListener) {
        mUrl = url;
        mParams = params;
        mPrepareListener = prepareListener;
        mCompleteListener = completeListener;
    }

    public void execute() {
        if (mPrepareListener != null) {
            mPrepareListener.onNetworkTaskPrepare();
        }
        new Thread(this).start();
    }

    public void cancel() {
        mCancelled = true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void run() {
        final String result = mCancelled ? null : Utils.postForm(mUrl, mParams);
        MAIN_HANDLER.post(new Runnable() {
            public void run() {
                if (!mCancelled && mCompleteListener != null) {
                    mCompleteListener.onNetworkTaskComplete(result);
                }
            }
        });
    }
}
