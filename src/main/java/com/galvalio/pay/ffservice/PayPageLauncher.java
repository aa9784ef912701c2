/*
 * Implements the pay navigation interface by mapping each request to one pay-module destination:
 * most methods either launch an activity directly or only build its Intent for the caller to
 * start. Flows that need a pre-check go through FFPreCheckLoadingUI with a BindCardManager or
 * PaymentCodeManager. The password prompt and the options-driven card flow report back to the host
 * under the caller's request code. URI work is delegated to PayUriHandler, where isPayUri only
 * tests and handlePayUri acts. No state is kept, so calls can come in any order.
 */
package com.galvalio.pay.ffservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.o2ocommon.ffservice.pay.PayNavigator;
import com.galvalio.pay.R;
import com.galvalio.pay.framework.precheck.BankCardListJumper;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardChangePayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.pay.sub.bankcard.activity.MyGalvalioTongActivity;
import com.galvalio.pay.sub.bankcard.activity.PaySettingActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.manager.BindCardManager;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.finance.invest.activity.InvestActivity;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.sub.main.activity.AllLifeServiceActivity;
import com.galvalio.pay.sub.main.activity.AuthRequiredH5Activity;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.ShortcutEntryActivity;
import com.galvalio.pay.sub.main.util.PayUriHandler;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.sub.pocketmoney.fragment.PocketBillFragment;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 支付页面
 */
public class PayPageLauncher implements PayNavigator {

    @Override
    public void startPayWithOptions(ActivityHost host, int reqCode, boolean realPay, boolean autoSelectCard, boolean debitOnly) {
        // realPay and autoSelectCard go into the constructor, and debitOnly goes in through
        // setOnlyCheckDebitCardCount, whose returned manager is what the pre-check screen
        // receives; the outcome returns to host under reqCode.
        FFPreCheckLoadingUI.launchForResult(host, reqCode, new BindCardManager(realPay, autoSelectCard).setOnlyCheckDebitCardCount(debitOnly));
    }

    @Override
    public void startPayForResult(ActivityHost host, int reqCode) {
        // Title and tip are read from string resources on each call, and the entered result comes
        // back to host under reqCode.
        InputPayPasswordActivity.launchForResult(host, ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_title),
                ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip), reqCode);
    }

    @Override
    public Intent buildPayIntent(Context ctx) {
        // Only builds the Intent, whereas openPayHome starts the same activity directly.
        return PocketMoneyActivity.buildIntent(ctx);
    }

    @Override
    public void openPayHome(Context ctx) {
        PocketMoneyActivity.launch(ctx);
    }

    @Override
    public Intent buildBankCardIntent(Context ctx) {
        // ShortcutEntryActivity backs four builders here, which differ only in the integer passed
        // (1 here, then 0, 2 and 3 below), so that argument alone selects what the activity
        // receives.
        return ShortcutEntryActivity.buildIntent(ctx, 1);
    }

    @Override
    public void openCardManage(Context ctx) {
        // Card management is routed through the pre-check screen with a PaymentCodeManager instead
        // of opening a screen directly.
        FFPreCheckLoadingUI.launch(ctx, new PaymentCodeManager());
    }

    @Override
    public void openOrderPayment(Context ctx, ArrayList<CreateOrderInfo> orderInfos) {
        FfpayCashierActivity.launchWithOrders(ctx, orderInfos);
    }

    @Override
    public void openPayRecords(Context ctx) {
        ZhongyinTongNavigator.enter(ctx);
    }

    @Override
    public Intent buildWalletIntent(Context ctx) {
        return MyGalvalioTongActivity.buildIntent(ctx);
    }

    @Override
    public void openWallet(Context ctx) {
        MyGalvalioTongActivity.launch(ctx);
    }

    @Override
    public void openRecharge(Context ctx) {
        MyBankCardChangePayPasswordActivity.launch(ctx);
    }

    @Override
    public void openTransfer(Context ctx) {
        ResetPasswordActivity.launch(ctx, ResetPasswordFragmentType.AUTO_SELECT);
    }

    @Override
    public Intent buildRefundIntent(Context ctx) {
        return ShortcutEntryActivity.buildIntent(ctx, 0);
    }

    @Override
    public Intent buildSettingsIntent(Context ctx) {
        return ShortcutEntryActivity.buildIntent(ctx, 2);
    }

    @Override
    public Intent buildHelpIntent(Context ctx) {
        return ShortcutEntryActivity.buildIntent(ctx, 3);
    }

    @Override
    public void openScanPay(Context ctx) {
        PaySettingActivity.launch(ctx);
    }

    @Override
    public void openPaySuccess(Context ctx) {
        CardManagerActivity.launch(ctx);
    }

    @Override
    public void openPayFailure(Context ctx) {
        MyBankCardTradeRecordActivity.launch(ctx);
    }

    @Override
    public void openPayCode(Context ctx) {
        KuaiyiHuaEntryActivity.launch(ctx);
    }

    @Override
    public void openCoupon(Context ctx) {
        InvestActivity.launch(ctx);
    }

    @Override
    public void openPayUrl(Context ctx, String url) {
        KuaiLiLaiActivity.launch(ctx, url);
    }

    @Override
    public void openPayLog(Context ctx) {
        AllLifeServiceActivity.launch(ctx);
    }

    @Override
    public void openFingerprint(Context ctx) {
        // Unlike startPayWithOptions, the manager is built from a single false flag and given a
        // BankCardListJumper, with no debit-only setting.
        FFPreCheckLoadingUI.launch(ctx, new BindCardManager(false).setJumper(new BankCardListJumper()));
    }

    @Override
    public void openBalance(Context ctx) {
        // The title is resolved through ctx's resources, while the web address is fixed in code
        // and opened by AuthRequiredH5Activity.
        AuthRequiredH5Activity.launch(ctx, ctx.getResources().getString(R.string.ffbao_title),
                "https://www.99bill.com/seashell/webapp/2016-kll-plus/ffan/index.html?platform=ffplus");
    }

    @Override
    public boolean handlePayUri(Context ctx, Uri uri) {
        // Returns PayUriHandler's result, so the caller learns whether the URI was consumed.
        return PayUriHandler.handle(ctx, uri);
    }

    @Override
    public boolean isPayUri(Uri uri) {
        return PayUriHandler.canHandle(uri);
    }

    @Override
    public void openSecurity(Context ctx) {
        // The only destination given as a fragment class, shown inside the generic fragment host
        // rather than its own activity.
        FFSimpleFragmentUI.launch(ctx, PocketBillFragment.class);
    }
}
