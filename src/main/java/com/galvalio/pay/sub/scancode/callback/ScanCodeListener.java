package com.galvalio.pay.sub.scancode.callback;

import com.galvalio.pay.sub.main.model.PayCodeResultModel;

/**
 * Listener for a pay code request, see PayCodeCache.dispatchResult.
 */
public interface ScanCodeListener {

    /**
     * @return true when the caller no longer wants the result
     */
    boolean isPolling();

    void onResult(PayCodeResultModel model);

    void onFailure(String msg);

    void onStatus(String message);
}
