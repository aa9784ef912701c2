/*
 * Declares callbacks for toggling loading and enabled state, showing messages and warnings, and
 * reacting to pay and navigation events.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

public interface PayViewCallback {

    void setLoading(boolean loading);

    void setEnabled(boolean enabled);

    void showMessage(String message);

    void showWarning(String message);

    void onPayStart();

    void onPayFinish();

    void onBack();

    void onCancel();

    void onConfirm();

    void onRetry();
}
