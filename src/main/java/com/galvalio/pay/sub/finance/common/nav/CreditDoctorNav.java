/*
 * Singleton enum that gathers the screen transitions of the credit-doctor flow. It opens one H5
 * entry page through H5Service, hosted in CreditDoctorH5Activity, and launches the native list,
 * detail and repayment screens as fragments inside FFSimpleFragmentUI. Where a screen needs input,
 * its goto method first builds the argument Bundle with that fragment's own static factory, so
 * this class never touches Bundle keys. No state changes between calls; the only field is the
 * fixed entry address.
 */
package com.galvalio.pay.sub.finance.common.nav;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.finance.creditdoctor.activity.CreditDoctorH5Activity;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.AllOrderListFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.EnsureRepaymentFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentFailFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentOrderListFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentRecordListFragment;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentSuccessFragment;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;

/**
 * 快意花需要的业务中转
 */
public enum  CreditDoctorNav {
    /**
     * The only constant, so the enum acts as a process-wide singleton with no mutable state.
     */
    INSTANCE;

    /**
     * Fixed H5 entry address, read only by gotoH5Entry.
     */
    private final String entryURL = "https://www.99bill.com/seashell/webapp/2017-kyh-ffan-medical/default.html";    //信用诊疗的URL

    /**
     * 跳转到信用诊疗H5
     */
    public void gotoH5Entry(Context context){
        // The page is flagged as needing login and has sharing turned off; CreditDoctorH5Activity
        // hosts it, and its fragment reacts to the login outcome.
        H5Service.getInstance().with(context)
                .url(entryURL)
                .activity(CreditDoctorH5Activity.class)
                .setShareEnabled(false)
                .title("信用诊疗")
                .setNeedLogin(true)
                .start();
    }

    /**
     * 7天还款清单
     */
    public void goto7dayRepaymentOrders(Context context){
        // Same fragment as gotoAllRepaymentOrders; only the argument Bundle selects the seven-day
        // list.
        FFSimpleFragmentUI.launch(context, RepaymentOrderListFragment.class, RepaymentOrderListFragment.weekRepaymentArguments());
    }

    /**
     * 全部还款清单
     */
    public void gotoAllRepaymentOrders(Context context){
        FFSimpleFragmentUI.launch(context, RepaymentOrderListFragment.class, RepaymentOrderListFragment.allRepaymentArguments());
    }

    /**
     * 进入全部订单
     * @param context
     */
    public void gotoAllOrders(Context context) {
        FFSimpleFragmentUI.launch(context, AllOrderListFragment.class);
    }

    /**
     * 进入还款记录
     * @param context
     */
    public void gotoRepaymentRecords(Context context) {
        FFSimpleFragmentUI.launch(context, RepaymentRecordListFragment.class);
    }

    /**
     * 进入订单详情
     * @param context
     */
    public void gotoOrderDetail(Context context,String tradeId,String txnAcctNo) {
        // Both ids go through the fragment's own factory, so the argument keys are defined where
        // they are read.
        Bundle bundle = OrderDetailFragment.newArguments(tradeId,txnAcctNo);
        FFSimpleFragmentUI.launch(context, OrderDetailFragment.class, bundle);
    }

    /**
     * 进入确认还款页
     * @param context
     */
    public void gotoEnSureRepayment(Context context, PaymentCreditRequestBuilder.RequestData data) {
        // The repayment request data is packed by EnsureRepaymentFragment itself rather than here.
        Bundle bundle = EnsureRepaymentFragment.createArguments(data);
        FFSimpleFragmentUI.launch(context, EnsureRepaymentFragment.class, bundle);
    }

    /**
     * 进入还款成功页面
     * @param context
     */
    public void gotoRepaymentSuccess(Context context,String money) {
        Bundle bundle = RepaymentSuccessFragment.createArguments(money);
        FFSimpleFragmentUI.launch(context, RepaymentSuccessFragment.class, bundle);
    }

    /**
     * 进入还款失败页面
     * @param context
     */
    public void gotoRepaymentFail(Context context,String errorMsg) {
        // The error text is handed to the fail page as its only argument.
        Bundle bundle = RepaymentFailFragment.newArguments(errorMsg);
        FFSimpleFragmentUI.launch(context, RepaymentFailFragment.class, bundle);
    }
}
