/*
 * Opens the screen for choosing a product's spec and count before ordering. Callers fill a
 * SelectSpecParams through its chained setters and pass it to start, which copies each value into
 * an intent extra. On creation the activity reports the onCreate join point to StatTracker, then
 * hands the whole extras bundle to TradeCommonSelectSpecFragment as its arguments. The extra keys
 * written in start are therefore what that fragment receives. The title comes from a string
 * resource.
 */
package com.galvalio.o2o.business.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.TradeCommonSelectSpecFragment;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 下单选择规格
 */
public class TradeCommonSelectSpecActivity extends GalvalioBaseAsyncActivity {
    /**
     * Set once by the static initializer below, which runs when the class loads and so before any
     * onCreate builds a join point from it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPoints();
    }

    // join point of onCreate, reported to the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("TradeCommonSelectSpecActivity.java", TradeCommonSelectSpecActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeCommonSelectSpecActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 103);
    }

    /**
     * 启动页面
     * @param context context
     * @param params {@link SelectSpecParams}
     */
    public static void start(Context context, SelectSpecParams params) {
        Intent intent = new Intent(context, TradeCommonSelectSpecActivity.class);
        intent.putExtra("extra_trade_code", params.tradeCode);
        intent.putExtra("extra_order_source", params.orderSource);
        intent.putExtra("extra_product_id", params.productId);
        intent.putExtra("extra_product_name", params.productName);

        intent.putExtra("extra_min_count", params.minCount);
        intent.putExtra("extra_max_count", params.maxCount);
        intent.putExtra("extra_unit_price", params.unitPrice);
        intent.putExtra("extra_order_type", params.orderType);
        intent.putExtra("support_send_sms", params.supportSendSms);
        // The image extra is written only for a non-null, non-empty string, so when there is no
        // image the fragment finds no key at all rather than an empty value.
        if (!TextUtils.isEmpty(params.productImage)) {
            intent.putExtra("extra_product_image", params.productImage);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike the other trade screens' start methods.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The creation is reported before super.onCreate runs the base setup.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.aspectOf().trackCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // The fragment receives the launch extras unchanged as its arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, TradeCommonSelectSpecFragment.class.getName(), getIntent().getExtras());
        addFragment(mFragment);
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.trade_select_count_title);
    }

    /**
     * Values are held only until start copies them into the intent. Fields that are never set keep
     * Java defaults, so the trade code, order source, counts and order type go out as 0, the price
     * as 0.0, the SMS flag as false and the strings as null, with the null image skipped.
     */
    public static class SelectSpecParams {
        private int tradeCode;
        private int orderSource;
        private String productId;
        private String productName;
        private int minCount;
        private int maxCount;
        private double unitPrice;
        private int orderType;
        private boolean supportSendSms;
        private String productImage;

        /**
         * Each setter returns this so calls can be chained, e.g. new
         * SelectSpecParams().setTradeCode(code).setMinCount(1).setMaxCount(5) before start.
         */
        public SelectSpecParams setTradeCode(int tradeCode) {
            this.tradeCode = tradeCode;
            return this;
        }

        public SelectSpecParams setOrderSource(int orderSource) {
            this.orderSource = orderSource;
            return this;
        }

        public SelectSpecParams setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public SelectSpecParams setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public SelectSpecParams setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public SelectSpecParams setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SelectSpecParams setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public SelectSpecParams setOrderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public SelectSpecParams setSupportSendSms(boolean supportSendSms) {
            this.supportSendSms = supportSendSms;
            return this;
        }

        public SelectSpecParams setProductImage(String productImage) {
            this.productImage = productImage;
            return this;
        }
    }
}
