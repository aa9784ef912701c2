/*
 * Opens each page of the Kuaiyihua flow by starting FFSimpleFragmentUI with the matching fragment
 * class. Where a page needs input, it also passes the arguments that fragment's own static factory
 * builds from the parameters. The class holds no state, so one instance can be shared, as
 * PayServiceImpl does. The alias defaults in PayNavigator, such as openSevenDayUnpaid or
 * openRepayment, end up in these methods. Three start modes are used: plain launch,
 * launchForResult for the bank-card change and launchAfterLogin for the main page.
 */
package com.galvalio.pay.common.service.navigation;

import android.content.Context;

import com.galvalio.basecore.base.activity.host.FragmentActivityHost;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMainFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaAllOrdersFragment;
import com.galvalio.pay.fragment.KuaiyihuaApplyCompanyFragment;
import com.galvalio.pay.fragment.KuaiyihuaApplyConfirmFragment;
import com.galvalio.pay.fragment.KuaiyihuaApplyInfoFragment;
import com.galvalio.pay.fragment.KuaiyihuaApplyOtherFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaChangeBankCardFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaOrderDetailFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentConfirmFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentRecordFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentResultFailFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentResultSuccessFragment;
import com.galvalio.pay.sub.kuaiyihua.fragment.PendingRepaymentFragment;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.main.model.CityResultModel;

public class PayNavigatorImpl implements PayNavigator {

    @Override
    public void launchApplyCompany(Context context, CityResultModel cityName, KuaiyihuaConfigModel.CodeDetailDto companyName, KuaiyihuaConfigModel.CodeDetailDto jobName) {
        // All three selections are packed into one argument set by buildArguments.
        FFSimpleFragmentUI.launch(context, KuaiyihuaApplyCompanyFragment.class, KuaiyihuaApplyCompanyFragment.buildArguments(cityName, companyName, jobName));
    }

    @Override
    public void launchApplyConfirm(Context context) {
        // Opens without arguments, as do launchApplyInfo, launchAllOrders and
        // launchRepaymentRecord.
        FFSimpleFragmentUI.launch(context, KuaiyihuaApplyConfirmFragment.class);
    }
    @Override
    public void launchApplyOther(Context context, KuaiyihuaConfigModel.CodeDetailDto jobCategory) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaApplyOtherFragment.class, KuaiyihuaApplyOtherFragment.createArguments(jobCategory));
    }
    
    @Override
    public void launchApplyInfo(Context context) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaApplyInfoFragment.class);
    }

    @Override
    public void launchChangeBankCard(FragmentActivityHost host, int requestCode, String docNo, PaymentCreditRequestBuilder.RequestData requestData) {
        // Unlike the other pages, this one is started for a result. It takes a host instead of a
        // Context, and requestCode comes last in the launch call though it is second in this
        // method's parameters. openBankSelect reaches here with its bankCardId in the docNo slot.
        FFSimpleFragmentUI.launchForResult(host, KuaiyihuaChangeBankCardFragment.class, KuaiyihuaChangeBankCardFragment.createArguments(docNo, requestData), requestCode);
    }

    @Override
    public void launchMain(Context context) {
        // The only page opened with launchAfterLogin instead of launch.
        FFSimpleFragmentUI.launchAfterLogin(context, KuaiyiHuaMainFragment.class);
    }
    @Override
	public void launchMore(Context context, String docNo) {
	        FFSimpleFragmentUI.launch(context, KuaiyiHuaMoreFragment.class, KuaiyiHuaMoreFragment.createArguments(docNo));
	    }	

    @Override
    public void launchOrderDetail(Context context, String orderId, String docNo , String remark) {
        // orderId, docNo and remark are passed in this order. openOrderDetail and
        // openRepaymentDetail both arrive here, sending tradeId, txnAcctNo and contactName in
        // those slots.
        FFSimpleFragmentUI.launch(context, KuaiyihuaOrderDetailFragment.class, KuaiyihuaOrderDetailFragment.createArguments(orderId, docNo, remark));
    }

    @Override
    public void launchRepaymentConfirm(Context context, PaymentCreditRequestBuilder.RequestData data, String docNo) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaRepaymentConfirmFragment.class, KuaiyihuaRepaymentConfirmFragment.createArguments(data, docNo));
    }

    @Override
    public void launchAllOrders(Context context) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaAllOrdersFragment.class);
    }

    @Override
    public void launchRepaymentRecord(Context context) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaRepaymentRecordFragment.class);
    }

    @Override
	public void launchRepaymentSuccess(Context context, String repaymentId) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaRepaymentResultSuccessFragment.class, KuaiyihuaRepaymentResultSuccessFragment.createArguments(repaymentId));
	}
    

    @Override
	public void launchRepaymentFail(Context context, String repaymentId) {
        FFSimpleFragmentUI.launch(context, KuaiyihuaRepaymentResultFailFragment.class, KuaiyihuaRepaymentResultFailFragment.createArguments(repaymentId));
	}

    @Override
    public void launchPendingRepayment(Context context, String docNo) {
        // Both pending-repayment entries open the same fragment and differ only in the factory
        // used. This one uses createAllRepaymentArgs, while launchPendingRepaymentById uses
        // createWeekRepaymentArgs, and openSevenDayUnpaid leads there.
        FFSimpleFragmentUI.launch(context, PendingRepaymentFragment.class, PendingRepaymentFragment.createAllRepaymentArgs(docNo));
    }

    @Override
    public void launchPendingRepaymentById(Context context, String docNo) {
        FFSimpleFragmentUI.launch(context, PendingRepaymentFragment.class, PendingRepaymentFragment.createWeekRepaymentArgs(docNo));
    }
}
