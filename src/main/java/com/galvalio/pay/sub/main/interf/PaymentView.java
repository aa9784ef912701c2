/*
 * Contract for a payment screen, typed by its ValidatableRequest. It reports readiness, amount and
 * pay token, takes a request, submits or requests payment, and shows messages. Note that getAmount
 * returns a double while submitPayment takes a long amount.
 */
package com.galvalio.pay.sub.main.interf;

import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.mirero.rpc.http.callback.DataCallback;

public interface PaymentView<T extends ValidatableRequest> {
    boolean isReady();
    double getAmount();
    String getPayToken();
    void setRequest(T request);
    void submitPayment(String payOrderId, long amount, String payToken);
    void requestPayment(DataCallback<GalvalioPaymentRequestModel> callback);
    void showMessage(String message);
}
