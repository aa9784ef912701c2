package com.mirero.pay.wappay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirero.sdk.deprecated.http.browser.WandaBrowser;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * Starts a WAP payment page in a NewWapPaymentBrowser activity.
 */
public class WapPay {

    static final String EXTRA_ORDER_ID = "order_id";
    static final String EXTRA_PAY_TYPE = "pay_type";
    static final String EXTRA_INT_DATA = "extra_int_data";
    static final String EXTRA_STRING_DATA = "extra_string_data";

    /** What the payment page is opened with; each setter returns this. */
    public static class LaunchParams {

        Class<? extends NewWapPaymentBrowser> activityCls;
        String orderId;
        int payType;
        String payUrl;
        int extraInt;
        String extraString;
        String overrideSchemePrefix;
        List<Cookie> cookies;
        String userAgent;
        int intentFlags;

        public LaunchParams setClass(Class<? extends NewWapPaymentBrowser> activityCls) {
            this.activityCls = activityCls;
            return this;
        }

        public LaunchParams setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public LaunchParams setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public LaunchParams setPayUrl(String payUrl) {
            this.payUrl = payUrl;
            return this;
        }

        public LaunchParams setExtraInt(int extraInt) {
            this.extraInt = extraInt;
            return this;
        }

        public LaunchParams setExtraString(String extraString) {
            this.extraString = extraString;
            return this;
        }

        public LaunchParams setOverrideSchemePrefix(String overrideSchemePrefix) {
            this.overrideSchemePrefix = overrideSchemePrefix;
            return this;
        }

        public LaunchParams setCookies(List<Cookie> cookies) {
            this.cookies = cookies;
            return this;
        }

        public LaunchParams setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public LaunchParams setIntentFlags(int intentFlags) {
            this.intentFlags = intentFlags;
            return this;
        }
    }

    public static void startWapPay(Context context, LaunchParams params) {
        Intent intent = new Intent(context, params.activityCls);
        intent.putExtra(WandaBrowser.ARG_URL, params.payUrl);
        intent.putExtra(WandaBrowser.ARG_OVERRIDE_SCHEME_PREFIX, params.overrideSchemePrefix);
        intent.putExtra(WandaBrowser.ARG_COOKIE_BUNDLE, WandaBrowser.getCookiesBundle(params.cookies));
        intent.putExtra(WandaBrowser.ARG_USER_AGENT, params.userAgent);
        intent.putExtra(EXTRA_ORDER_ID, params.orderId);
        intent.putExtra(EXTRA_PAY_TYPE, params.payType);
        intent.putExtra(EXTRA_INT_DATA, params.extraInt);
        intent.putExtra(EXTRA_STRING_DATA, params.extraString);
        int flags = params.intentFlags;
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        context.startActivity(intent);
    }
}
