package com.galvalio.pay.sub.scancode.callback;

import com.galvalio.pay.sub.main.model.PayCodeResultModel;

/**
 * Receives a pay code. payCode is null when none could be had; data then carries the server's
 * error (or is null).
 */
public interface PayCodeCallback {

    void onPayCodeResult(String payCode, PayCodeResultModel.Data data);
}
