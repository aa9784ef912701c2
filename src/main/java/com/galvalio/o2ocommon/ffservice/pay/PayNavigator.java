package com.galvalio.o2ocommon.ffservice.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.util.ArrayList;

/**
 * The pay module's page navigation, handed out by MapServiceLocator.getPayNavigator().
 */
public interface PayNavigator {

    void startPayWithOptions(ActivityHost host, int reqCode, boolean realPay, boolean autoSelectCard, boolean debitOnly);

    void startPayForResult(ActivityHost host, int reqCode);

    Intent buildPayIntent(Context ctx);

    void openPayHome(Context ctx);

    /** Same as openPayHome. */
    default void openPay(Context ctx) {
        openPayHome(ctx);
    }

    Intent buildBankCardIntent(Context ctx);

    void openCardManage(Context ctx);

    void openOrderPayment(Context ctx, ArrayList<CreateOrderInfo> orderInfos);

    void openPayRecords(Context ctx);

    Intent buildWalletIntent(Context ctx);

    void openWallet(Context ctx);

    void openRecharge(Context ctx);

    void openTransfer(Context ctx);

    Intent buildRefundIntent(Context ctx);

    Intent buildSettingsIntent(Context ctx);

    Intent buildHelpIntent(Context ctx);

    void openScanPay(Context ctx);

    void openPaySuccess(Context ctx);

    void openPayFailure(Context ctx);

    void openPayCode(Context ctx);

    void openCoupon(Context ctx);

    void openPayUrl(Context ctx, String url);

    void openPayLog(Context ctx);

    void openFingerprint(Context ctx);

    void openBalance(Context ctx);

    boolean handlePayUri(Context ctx, Uri uri);

    boolean isPayUri(Uri uri);

    void openSecurity(Context ctx);

    // The names callers use for the pages above.
    default boolean canHandle(Uri uri) {
        return isPayUri(uri);
    }

    default boolean handleUri(Context ctx, Uri uri) {
        return handlePayUri(ctx, uri);
    }

    /** 快意花 */
    default void openKuaiyiHua(Context ctx) {
        openPayCode(ctx);
    }

    /** 付款码 */
    default void openPaymentQrCode(Context ctx) {
        openPayCode(ctx);
    }

    default void openKyhBanner(Context ctx) {
        openPayCode(ctx);
    }

    /** 快利来, opened at the given redirect url. */
    default void openKuaiLiLai(Context ctx, String redirectUrl) {
        openPayUrl(ctx, redirectUrl);
    }

    default void openKllBanner(Context ctx, String redirectUrl) {
        openPayUrl(ctx, redirectUrl);
    }

    /** 中银通 */
    default void openZhongyintong(Context ctx) {
        openPayRecords(ctx);
    }

    default void openZytBanner(Context ctx) {
        openPayRecords(ctx);
    }

    /** 银行卡管理 */
    default void openBankCardList(Context ctx) {
        openFingerprint(ctx);
    }

    /** 零花钱 */
    default void openPocketMoney(Context ctx) {
        openPayHome(ctx);
    }

    default void openLingHuaQian(Context ctx) {
        openPayHome(ctx);
    }

    default void open(Context ctx) {
        openPayHome(ctx);
    }

    /** The intent of the pay home page, for navigators. */
    default Intent getTarget(Context ctx) {
        return buildPayIntent(ctx);
    }

    /** 忘记支付密码 (reset page). */
    default void openForgetPayPwd(Context ctx) {
        openTransfer(ctx);
    }

    /** 修改支付密码 */
    default void openModifyPayPwd(Context ctx) {
        openRecharge(ctx);
    }

    /** 支付设置 */
    default void openPaySetting(Context ctx) {
        openScanPay(ctx);
    }

    /** 全部服务 (all life services page). */
    default void openAll(Context ctx) {
        openPayLog(ctx);
    }

    /** The card home's more (settings) icon: the pay settings page. */
    default void openMore(Context ctx) {
        openPaySetting(ctx);
    }
}
