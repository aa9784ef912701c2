package com.galvalio.pay.common.service.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.galvalio.basecore.base.activity.host.FragmentActivityHost;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.main.model.CityResultModel;

/**
 * Pages inside the Kuaiyihua part of the pay module. Each method opens one fragment, and the
 * implementation builds its argument bundle, so callers pass plain values only.
 * launchChangeBankCard is the only page opened for a result; its answer returns to host under
 * requestCode. launchMain opens only after login. launchPendingRepayment and
 * launchPendingRepaymentById open the same fragment with different argument sets. The pages are
 * opened as given and no method checks for null arguments.
 */
public interface PayNavigator {

    /**
     * 进入快易花
     * @param context 当前应用上下文
     * @see KuaiyiHuaMainFragment
     */
     void launchMain(Context context);
    
    /**
     * 进入快易花申请确认页面
     * @param context 当前应用上下文
     *  @see KuaiyihuaApplyConfirmFragment
     */
    void launchApplyConfirm(Context context);

	/**
	 * 直接进入其他申请信息页面
	 * 
	 * @param context 当前应用上下文
	 * @param jobCategory  职业类别
	 *  @see KuaiyihuaApplyOtherFragment
	 */
	void launchApplyOther(Context context, KuaiyihuaConfigModel.CodeDetailDto jobCategory);
    
    /**
     * 直接进入快易花申请信息页
     * @param context 当前应用上下文
     * @see KuaiyihuaApplyInfoFragment
     */
    void launchApplyInfo(Context context);
    
    /**
     * 修改银行卡
     * @param host 当前页面宿主对象
     * @param requestCode 来源页面请求码
     * @param docNo 文档号
     * @param requestData 快益花申请或修改对象
     * @see KuaiyihuaChangeBankCardFragment
     */
    void launchChangeBankCard(FragmentActivityHost host, int requestCode, String docNo, PaymentCreditRequestBuilder.RequestData requestData);

	/**
	 * 进入快易花更多页面
	 * 
	 * @param context  当前应用上下文
	 * @param  docNo 文档号
	 *  @see KuaiyiHuaMoreFragment
	 */
	void launchMore(Context context, String docNo);

	/**
	 * 进入订单详情页面
	 * 
	 * @param context 当前应用上下文
	 * @param orderId   订单id
	 * @param docNo   文档号
	 * @param remark  备注
	 * @see KuaiyihuaOrderDetailFragment
	 */
	void launchOrderDetail(Context context, String orderId, String docNo , String remark);
	
    /**
     * 进入还款确认页面
     * @param context 当前应用上下文
     * @param data 快易花申请对象
     * @param docNo 文档号
     * @see KuaiyihuaRepaymentConfirmFragment
     */
    void launchRepaymentConfirm(Context context, PaymentCreditRequestBuilder.RequestData data, String docNo);

	/**
	 * 去公司信息申请页面
	 * 
	 * @param context 当前应用上下文
	 * @param cityName   城市信息
	 * @param companyName  单位名称
	 * @param jobName  职业名字
	 * @see KuaiyihuaApplyCompanyFragment
	 */
	void launchApplyCompany(Context context, CityResultModel cityName, KuaiyihuaConfigModel.CodeDetailDto companyName, KuaiyihuaConfigModel.CodeDetailDto jobName);
    
    /**
     * 进入历史订单列表页
     * @param context 当前应用上下文
     * @see KuaiyihuaAllOrdersFragment
     */
    void launchAllOrders(Context context);
    
    /**
     * 进入还款记录页面
     * @param context 当前应用上下文
     * @see KuaiyihuaRepaymentRecordFragment
     */
    void launchRepaymentRecord(Context context);

	/**
	 * 进入还款成功页
	 * 
	 * @param context    当前应用上下文
	 * @param repaymentId
	 *            还款ID
	 * @see KuaiyihuaRepaymentResultSuccessFragment
	 */
	void launchRepaymentSuccess(Context context, String repaymentId);

	/**
	 * 还款失败
	 * 
	 * @param context    当前应用上下文
	 * @param repaymentId
	 *            还款ID
	 * @see KuaiyihuaRepaymentResultFailFragment
	 */
	void launchRepaymentFail(Context context, String repaymentId);

    /**
     * 待还款列表
     * @param context 当前应用上下文
     * @param docNo   文档号
     * @see PendingRepaymentFragment
     */
    void launchPendingRepayment(Context context, String docNo);
    /**
     * 根据日期查看待还款列表
     * @param context   当前应用上下文
     * @param docNo     文档号
     * @see PendingRepaymentFragment
     */
    void launchPendingRepaymentById(Context context, String docNo);

    // The names the Kuaiyihua pages call the entries above by.
    default void openSevenDayUnpaid(Context context, String contactName) {
        launchPendingRepaymentById(context, contactName);
    }

    default void openAllUnpaid(Context context, String contactName) {
        launchPendingRepayment(context, contactName);
    }

    default void openAllOrders(Context context) {
        launchAllOrders(context);
    }

    default void openRepayHistory(Context context) {
        launchRepaymentRecord(context);
    }

    default void openOrderDetail(Context context, String tradeId, String txnAcctNo, String contactName) {
        launchOrderDetail(context, tradeId, txnAcctNo, contactName);
    }

    default void openRepaymentDetail(Context context, String tradeId, String txnAcctNo, String contactName) {
        launchOrderDetail(context, tradeId, txnAcctNo, contactName);
    }

    default void startRepayment(Context context, PaymentCreditRequestBuilder.RequestData data, String contactName) {
        launchRepaymentConfirm(context, data, contactName);
    }

    default void openRepayment(Context context, PaymentCreditRequestBuilder.RequestData data, String contactName) {
        launchRepaymentConfirm(context, data, contactName);
    }

    default void openBankSelect(FragmentActivityHost host, int requestCode, String bankCardId, PaymentCreditRequestBuilder.RequestData requestData) {
        launchChangeBankCard(host, requestCode, bankCardId, requestData);
    }

    default void openRepaymentSuccess(Context context, String amount) {
        launchRepaymentSuccess(context, amount);
    }

    default void openRepaymentFail(Context context, String message) {
        launchRepaymentFail(context, message);
    }

    /** 分期页, an H5 page at the given url. */
    default void openStages(FragmentActivity activity, String url) {
        H5Service.getH5Service().with(activity).setUrl(url).start();
    }

    // Pages of the pay module proper, handed on to its page navigator.
    default void openCardManage(Context context) {
        MapServiceLocator.getModule().getPayNavigator().openCardManage(context);
    }

    default void openPayRecords(Context context) {
        MapServiceLocator.getModule().getPayNavigator().openPayRecords(context);
    }

    default void openPayHome(Context context) {
        MapServiceLocator.getModule().getPayNavigator().openPayHome(context);
    }

    default Intent buildBankCardIntent(Context context) {
        return MapServiceLocator.getModule().getPayNavigator().buildBankCardIntent(context);
    }

    /** Suspicious trades are reported from the security page. */
    default void openSuspiciousTradeFeedback(Context context, String tradeId) {
        MapServiceLocator.getModule().getPayNavigator().openSecurity(context);
    }

    default void openSecurityRecords(Context context, String recordId) {
        MapServiceLocator.getModule().getPayNavigator().openSecurity(context);
    }

}
