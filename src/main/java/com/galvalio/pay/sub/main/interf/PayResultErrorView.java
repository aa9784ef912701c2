package com.galvalio.pay.sub.main.interf;

/**
 * Adds a default notice for a pay type on top of PayResultView's error display.
 */
public interface PayResultErrorView extends PayResultView {
    /**
     * 显示默认的错误通知
     */
    void showNotice(String payType);

    /**
     * 支付需要验证手机: asks for the SMS code that lets the payment go on.
     */
    void showVerifyPhoneDialog();
}
