/*
 * Subscriber base class that sorts server responses into success and failure callbacks: a status
 * of 200 goes to onSuccess, any other status or any stream error goes to onFailure, and completion
 * calls the overridable onFinished hook.
 */
package com.galvalio.o2o.business.home.food.subscribe;

import android.util.Log;

import com.mirero.base.http.model.BaseErrorModel;

import rx.Subscriber;

public abstract class ResponseSubscriber<T extends BaseErrorModel> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        if (null != e) {
            Log.d("BaseSubscriber ",e.toString());
            // Stream errors carry no server status, so 404 is reported for all of them along with
            // the throwable's message.
            onFailure(404, e.getMessage());
        }
    }

    @Override
    public void onNext(T response) {
        handleResponse(response);
    }

    public void onFinished() {
        // do nothing
    }

    public void handleResponse(T response) {
        switch (response.getStatus()) {
            case 200:
                onSuccess(response);
                break;
            default:
                onFailure(response.getStatus(), response.getMessage());
                break;
        }
    }

    public abstract void onFailure(int code, String message);

    public abstract void onSuccess(T response);
}
