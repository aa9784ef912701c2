package com.galvalio.pay.common.service;

import android.content.Context;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.pay.IPayService;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceHandler;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeOperations;
import com.galvalio.o2ocommon.ffservice.coupon.CouponApi;
import com.galvalio.pay.common.service.navigation.PayNavigator;

/**
 * 对外提供接口
 */
public interface PayService extends IPayService {

    /**
     * 基础服务
     */
    PublicServiceHandler getBaseService(); 

    /**
     * 通用跳转服务
     */
    CouponApi getJumpService();

    /**
     * 通用操作服务
     */
    ScanCodeOperations getCommonService();

    /**
     * 支付模块内部页面跳转接口
     */
    PayNavigator getNavigator();
	/**
     * 获取H5跳转接口
     */
    H5Launcher getH5Navigator(Context context);
    /**
     * 打开绑定银行卡页面
     * @param host        当前页面宿主对象
     * @param requestCode 来源页面请求码
     * @param isTongxun   存量用户权限验证标识
     * @param isWasuser   泛会员验证标识
     */
    void openBindCard(ActivityHost host, int requestCode, boolean isTongxun, boolean isWasuser);

    /**
     * 打开零钱明细
     * @param context     当前页面宿主对象
     * @param orderId     订单id
     * @param tradeId     交易id
     */
    void launchPocketBillDetail(Context context, String orderId, String tradeId);

}
