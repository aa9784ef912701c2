package com.galvalio.pay.sub.main.interf;

import com.galvalio.pay.sub.main.model.PayResultModel;

/**
 * 支付结果界面
 */
public interface PayResultView extends Validatable {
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
    void showResult(PayResultModel model);

    /**
     * 显示错误的支付结果
     */
    void showError(String errorMsg);

    /**
     * 支付成功后关闭view
     */
    void closeView();

}
