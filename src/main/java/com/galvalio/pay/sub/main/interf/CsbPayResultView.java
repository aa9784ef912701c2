package com.galvalio.pay.sub.main.interf;

import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;

/**
 * 支付结果界面
 */
public interface CsbPayResultView extends Validatable {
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
    void showResult(FfpayCsbPayResultModel model);

    /**
     * 显示错误的支付结果
     */
    void showError(String errorMsg);

    /**
     * 订单处理中: the payment was accepted and its result is not known yet.
     */
    void showPayProcessing();

    /**
     * 支付成功后关闭view
     */
    void closeView();

}
