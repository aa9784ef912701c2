/*
 * Defines both sides of the order-detail screen: the Presenter loads data, checks whether payment
 * may proceed and queries installment plans, while PayOrderDetailView receives the results as
 * display calls and inherits loading control from LoadingHost.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;

/**
 * 收银台 首页 LayoutView
 */

public interface PayOrderDetailContract {
    interface Presenter {

        void loadDetail();        // 数据加载

        boolean hasVoucher();      // 判断优惠券数量

        boolean checkPayable();

        void queryStage();   //  查询分期
    }

    interface PayOrderDetailView extends LoadingHost {

        void showOrderDetail(PayOrderDetail data,String userName);  // 展示单据详细信息

        void showSelectHint(boolean installment);  // 选择提示

        void showBalanceInsufficient(String payType);    // 余额不足提示

        /**
         * installmentChangeable decides whether the installment row stays selectable once a real
         * stage is shown in it.
         */
        void showPayType(boolean paymentTypeChangeable, PaymentType paymentType, boolean showInstallment, boolean hasCreditType, boolean installmentChangeable);    // 展示支付方式

        void showStage(ResponseM315.Stage selectedStage);   // 展示分期

        void showVoucher(boolean showVoucher, boolean isVoucherChangeable, String discountAmount, int availableVoucherCount, String voucherInfoName);   // 展示优惠券

        void setAccountInfoVisible(boolean visible);

    }

}
