/*
 * A single app-wide pay service. getInstance returns one lazily created object, the service
 * getters forward to the singletons of the shared service modules, and the page methods open the
 * bind-card, pocket-bill and reset-password screens. Class initialization of the two private
 * holder classes creates the service and its navigator once each, on first use, without locking.
 */
package com.galvalio.pay.common.service;

import android.content.Context;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceHandler;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeOperations;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponApi;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.common.service.navigation.PayNavigator;
import com.galvalio.pay.common.service.navigation.PayNavigatorImpl;
import com.galvalio.pay.ffservice.PayPageLauncher;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.manager.BindCardManager;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.pocketmoney.fragment.PocketBillDetailFragment;

/**
 * 支付模块接口实现
 */
public class PayServiceImpl extends PayPageLauncher implements PayService {

    /**
     * 基础功能接口
     */
    @Override
    public PublicServiceHandler getBaseService() {
        return PublicServiceService.getInstance().getHandler();
    }
    
    /**
     * 通用跳转接口
     */
    @Override
    public CouponApi getJumpService() {
        return CouponService.getInstance().getApi();
    }

    /**
     * 通用操作接口
     */
    @Override
    public ScanCodeOperations getCommonService() {
        return ScanCodeService.getInstance().getScanOperations();
    }

	/**
	 * 获取H5跳转接口
	 */
    @Override
    public H5Launcher getH5Navigator(Context context) {
        // The launcher is requested from H5Service with the caller's context on every call;
        // nothing is cached here.
        return H5Service.getH5Service().createWebClient(context);
    }

    @Override
    public PayNavigator getNavigator() {
        // The navigator lives in its own holder, so it is built when getNavigator is first called,
        // not when the service is.
        return NavigatorHolder.INSTANCE;
    }

    /**
     * 打开绑定银行卡页面
     * 
     * @param host        当前页面宿主对象                     
     * @param requestCode 来源页面请求码
     * @param isTongxun   存量用户权限验证标识
     * @param isWasuser   泛会员验证标识
     */
    @Override
    public void openBindCard(ActivityHost host, int requestCode, boolean isTongxun, boolean isWasuser) {
        // The two flags go into the BindCardManager handed to the pre-check loading screen. That
        // screen is started for a result, which is delivered to host under requestCode.
        FFPreCheckLoadingUI.launchForResult(host, requestCode, new BindCardManager(isTongxun, isWasuser));
    }

    /**
     * 打开零钱明细
     * 
     * @param context     当前页面宿主对象                     
     * @param orderId     订单id
     * @param tradeId     交易id
     */
    @Override
    public void launchPocketBillDetail(Context context, final String orderId, String tradeId) {
        // The order and trade IDs reach the fragment only through the arguments that newArguments
        // builds.
        FFSimpleFragmentUI.launch(context, PocketBillDetailFragment.class, PocketBillDetailFragment.newArguments(orderId,tradeId));
    }

    /**
     * The find-password entries all open the reset password flow on the first card.
     */
    @Override
    public void openSecurityPage(Context context) {
        ResetPasswordActivity.launch(context, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public void openFindPayPassword(Context context) {
        // openFindPayPassword and the three entries after it do exactly what openSecurityPage
        // does, so a change to the reset flow must be made in all five.
        ResetPasswordActivity.launch(context, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public void startFindPassword(Context context) {
        ResetPasswordActivity.launch(context, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public void openSearchPassword(Context context) {
        ResetPasswordActivity.launch(context, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public void retrievePassword(Context context) {
        ResetPasswordActivity.launch(context, ResetPasswordFragmentType.AUTO_SELECT);
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private PayServiceImpl() {

    }

    public static PayService getInstance() {
        // The return type is PayService, so callers reach only the interface methods.
        return ServiceHolder.INSTANCE;
    }

    private static class ServiceHolder {
        private static final PayService INSTANCE = new PayServiceImpl();
    }

    private static class NavigatorHolder {
        private static final PayNavigator INSTANCE = new PayNavigatorImpl();
    }




}
