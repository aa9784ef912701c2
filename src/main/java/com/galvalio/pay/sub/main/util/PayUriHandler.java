package com.galvalio.pay.sub.main.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.CodeActivity;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.pay.sub.bankcard.activity.MyGalvalioTongActivity;
import com.galvalio.pay.sub.bankcard.activity.PaySettingActivity;
import com.galvalio.pay.sub.main.activity.AllLifeServiceActivity;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;

/**
 * Opens the pay pages named by app links (app scheme, host FFOneCard or FFPay, the page as path),
 * e.g. wandaapp://FFOneCard/paymentCode.
 */
public class PayUriHandler {

    private static final String HOST_ONE_CARD = "FFOneCard";
    private static final String HOST_PAY = "FFPay";

    private static final String PATH_PAYMENT_CODE = "/paymentCode";
    private static final String PATH_POCKET_MONEY = "/pocketMoney";
    private static final String PATH_MY_WALLET = "/myWallet";
    private static final String PATH_CARD_MANAGER = "/cardManager";
    private static final String PATH_TRADE_RECORD = "/tradeRecord";
    private static final String PATH_PAY_SETTING = "/paySetting";
    private static final String PATH_LIFE_SERVICE = "/lifeService";

    private PayUriHandler() {
    }

    /**
     * True when the uri names one of the pay pages this class opens.
     */
    public static boolean canHandle(Uri uri) {
        return isPayLink(uri) && isKnownPath(uri.getPath());
    }

    /**
     * Opens the page the uri names; false when the uri is not a pay page link.
     */
    public static boolean handle(Context context, Uri uri) {
        if (context == null || !canHandle(uri)) {
            return false;
        }
        String path = uri.getPath();
        if (PATH_PAYMENT_CODE.equalsIgnoreCase(path)) {
            CodeActivity.start(context);
        } else if (PATH_POCKET_MONEY.equalsIgnoreCase(path)) {
            PocketMoneyActivity.launch(context);
        } else if (PATH_MY_WALLET.equalsIgnoreCase(path)) {
            MyGalvalioTongActivity.launch(context);
        } else if (PATH_CARD_MANAGER.equalsIgnoreCase(path)) {
            CardManagerActivity.launch(context);
        } else if (PATH_TRADE_RECORD.equalsIgnoreCase(path)) {
            MyBankCardTradeRecordActivity.launch(context);
        } else if (PATH_PAY_SETTING.equalsIgnoreCase(path)) {
            PaySettingActivity.launch(context);
        } else if (PATH_LIFE_SERVICE.equalsIgnoreCase(path)) {
            AllLifeServiceActivity.launch(context);
        } else {
            return false;
        }
        return true;
    }

    private static boolean isPayLink(Uri uri) {
        if (uri == null || !isAppScheme(uri.getScheme())) {
            return false;
        }
        String host = uri.getHost();
        return HOST_ONE_CARD.equalsIgnoreCase(host) || HOST_PAY.equalsIgnoreCase(host);
    }

    private static boolean isAppScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        for (GalvalioScheme appScheme : GalvalioScheme.values()) {
            if (appScheme.getString().equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isKnownPath(String path) {
        return PATH_PAYMENT_CODE.equalsIgnoreCase(path)
                || PATH_POCKET_MONEY.equalsIgnoreCase(path)
                || PATH_MY_WALLET.equalsIgnoreCase(path)
                || PATH_CARD_MANAGER.equalsIgnoreCase(path)
                || PATH_TRADE_RECORD.equalsIgnoreCase(path)
                || PATH_PAY_SETTING.equalsIgnoreCase(path)
                || PATH_LIFE_SERVICE.equalsIgnoreCase(path);
    }
}
