/*
 * Adds error toasts to the weak-host callback flow: on failure the parent hides loading first,
 * then the response message is toasted if the host is alive, showErrorToast is set and an error
 * response exists.
 */
package com.dalvonor.kuaiqian.framework.business.repository;

import android.support.annotation.CallSuper;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

public abstract class ErrorToastRepository<T> extends WeakContextRepository<T, BaseResponse> {

    protected boolean showErrorToast = true;

    public ErrorToastRepository(LoadingHost context) {
        super(context);
    }

    public ErrorToastRepository(LoadingHost context, boolean showErrorToast) {
        super(context);
        this.showErrorToast = showErrorToast;
    }

    @Override
    @CallSuper
    public void onSuccess(T result) {
        super.onSuccess(result);
    }

    @Override
    @CallSuper
    public void onFailure(String error, BaseResponse errorResponse) {
        super.onFailure(error, errorResponse);
        // Held in a local so the host stays reachable between the liveness check and the toast
        // call.
        LoadingHost host = contextRef.get();
        if (isContextAlive() && showErrorToast && errorResponse != null) {
            host.showToast(errorResponse.getResponseMsg());
        }
    }
}
