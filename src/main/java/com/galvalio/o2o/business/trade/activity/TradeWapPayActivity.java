/*
 * Shows a web-based payment page on top of NewWapPaymentBrowser, with its own title bar, back
 * button and usage tracking. Callers fill a PayParams using chained setters and call start. start
 * copies those values into WapPay.LaunchParams, adds session cookies and the app's user agent, and
 * lets WapPay launch this class. The lifecycle callbacks report to StatTracker and MobclickAgent.
 * The title-bar back button closes the page only when shouldOverrideBackPressed allows it.
 */
package com.galvalio.o2o.business.trade.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.apache.http.cookie.Cookie;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.mirero.pay.wappay.NewWapPaymentBrowser;
import com.mirero.pay.wappay.WapPay;
import com.mirero.sdk.deprecated.http.AsyncHttpClient;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TradeWapPayActivity extends NewWapPaymentBrowser implements View.OnClickListener {

    /**
     * Plain holder for the values that start copies into WapPay.LaunchParams. Each setter returns
     * this so calls can be chained, and unset fields keep the Java defaults of 0 or null.
     */
    public static class PayParams {

        int payType;

        String orderId;

        String payUrl;

        int extraInt;

        String extraString;

        public PayParams setPayType2(final int payType) {
            this.payType = payType;
            return this;
        }

        public PayParams setOrderId2(final String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PayParams setPayUrl2(final String payUrl) {
            this.payUrl = payUrl;
            return this;
        }

        public PayParams setExtraInt2(final int extraInt) {
            this.extraInt = extraInt;
            return this;
        }

        public PayParams setExtraString2(final String extraString) {
            this.extraString = extraString;
            return this;
        }
    }

    /**
     * Uses the cookies stored for AppConfig's cookie host, so the web page shares the app session.
     * setClass makes WapPay open this activity; the wandaapp scheme prefix and the user agent are
     * passed along unchanged, and no extra intent flags are set.
     */
    public static void start(final Context context, final PayParams payParams) {
        List<Cookie> cookies = WandaRestClient.getCookies(AppConfig.getCookieHost());
        WapPay.LaunchParams launchParams = new WapPay.LaunchParams();
        launchParams.setOrderId(payParams.orderId).setPayType(payParams.payType)
        .setClass(TradeWapPayActivity.class).setOrderId(payParams.orderId).setPayUrl(payParams.payUrl)
        .setExtraInt(payParams.extraInt).setExtraString(payParams.extraString)
        .setOverrideSchemePrefix("wandaapp").setCookies(cookies)
        .setUserAgent(AsyncHttpClient.createUserAgentString(context.getApplicationContext())).setIntentFlags(0);
        WapPay.startWapPay(context, launchParams);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateSig, this, this, savedInstanceState);
        StatTracker.getInstance().trackOnCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // The views are looked up only after super.onCreate. The back button is forced visible and
        // sends its clicks to onClick.
        backButton = (ImageButton) findViewById(R.id.title_bar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
    }

    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeSig, this, this);
        // The finally block records the resume with StatTracker even if super.onResume or
        // MobclickAgent throws.
        try {
            super.onResume();
            MobclickAgent.onResume(this);
        } finally {
            StatTracker.getInstance().trackOnResume(joinPoint);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setupContentView() {
        this.setContentView(R.layout.trade_wap_payment);
    }

    @Override
    protected void updateTitle(String title) {
        // titleView stays null until onCreate has looked it up, so a title update before then is
        // dropped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected int getPrimaryFragmentStubId() {
        return R.id.fragment_stub;
    }
    
    private TextView titleView;

    private ImageButton backButton;

    /**
     * Reports the click to NBSEventTrace and StatTracker before handleClick acts on it.
     */
    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        
        JoinPoint joinPoint = Factory.makeJP(onClickSig, this, this, view);
        StatTracker.getInstance().trackOnClick(joinPoint);
        
        handleClick(this, view, joinPoint);
    }

    static final void handleClick(TradeWapPayActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
        case R.id.title_bar_left_btn:
            // The back button finishes the activity only when shouldOverrideBackPressed returns
            // true; otherwise the click has no effect here, and other view ids are ignored.
            if (activity.shouldOverrideBackPressed()) {
                activity.finish();
            }
            break;
        default:
            break;
        }
    }
    /**
     * Static join-point descriptions, built once in the static block below and used with
     * Factory.makeJP in onCreate, onResume and onClick.
     */
    private static final JoinPoint.StaticPart onCreateSig;
    private static final JoinPoint.StaticPart onResumeSig;
    private static final JoinPoint.StaticPart onClickSig;
    
    static {
        Factory factory = new Factory("TradeWapPayActivity.java", TradeWapPayActivity.class);
        onCreateSig = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeWapPayActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 30);
        onResumeSig = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.galvalio.o2o.business.trade.activity.TradeWapPayActivity", "", "", "", "void"), 39);
        onClickSig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.TradeWapPayActivity", "android.view.View", "view", "", "void"), 68);
    }
    
}
