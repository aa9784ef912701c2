package com.galvalio.pay.sub.main.interf;

import com.galvalio.pay.sub.main.model.PayResultFromScanCodeModel;

/**
 * Scan-code result screen: it shows either a status or a QR success payload.
 */
public interface ScanPayResultView extends Validatable {
    /**
     * 显示不同类型的状态结果界面
     * 
     * @param status true表示成功，false表示失败
     * @param msg 结果描述
     */
    void showStatus(String status, String msg);

    /**
     * 支付成功，显示成功消息界面
     */
    void showQrSuccess(PayResultFromScanCodeModel.Data.PayQRSuccess data);
}
