/*
 * Operations a screen offers for toasts, the wait loading indicator and checking whether it is
 * destroyed.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

public interface LoadingHost {
    void showToast(int resourceId);

    void showToast(String message);

    void hideLoading();

    void showWaitLoading();

    boolean isActivityDestroyed();
}
