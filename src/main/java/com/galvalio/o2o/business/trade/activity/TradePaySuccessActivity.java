/*
 * Shows the pay success screen for one or more orders. start wraps a single order in a list and
 * goes through startWithExtra, which puts the orders and an EXTRA tag into the intent, launches
 * the screen and asks AccountHelper to refresh the member data. onCreate reports the creation to
 * StatTracker and hands the extras to a PaySuccessFragment. The title is chosen from the first
 * order in the list.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.AccountHelper;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.PaySuccessFragment;
import com.galvalio.o2o.business.trade.launch.TradeParams.EXTRA;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 支付成功界面
 * 
 */
public class TradePaySuccessActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPoints();
    }

    // join point of onCreate, reported to the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("TradePaySuccessActivity.java", TradePaySuccessActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradePaySuccessActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 57);
    }

    public static void start(Context context, CreateOrderInfo orderInfo) {
        ArrayList<CreateOrderInfo> orders = new ArrayList<CreateOrderInfo>();
        orders.add(orderInfo);
        // EXTRA.NONE is passed when the caller has no extra tag.
        startWithExtra(context, orders, EXTRA.NONE);
    }

    public static void startWithExtra(Context context, ArrayList<CreateOrderInfo> orders, EXTRA extra) {
        Intent intent = new Intent(context, TradePaySuccessActivity.class);
        intent.putParcelableArrayListExtra("extra_orders", orders);
        intent.putExtra("EXTRA_TAG", extra);

        // Outside an Activity context the new task flag is required for startActivity to be
        // accepted.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        // The member refresh is requested right after the launch call returns, whether or not the
        // screen has appeared yet.
        AccountHelper.getInstance().refreshMember();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.aspectOf().trackCreate(joinPoint);
        super.onCreate(savedInstanceState);
        mFragment = (BaseFragment) Fragment.instantiate(this,
                PaySuccessFragment.class.getName(), getIntent().getExtras());
        addFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                List<CreateOrderInfo> orderInfos = bundle
                        .getParcelableArrayList("extra_orders");
                // Only the first order decides the title; a missing or empty list, or a null first
                // entry, falls through to pay_success_title.
                if (!CollectionUtils.isEmpty(orderInfos) && orderInfos.get(0) != null) {
                    // Trade code 7016 is tested first, so it gets order_success_title whatever its
                    // order type.
                    if (7016 == orderInfos
                            .get(0).getTradeCode()) {
                        return ResourceUtils.getString(R.string.order_success_title);
                    }
                    else if (7010 == orderInfos.get(0)
                            .getTradeCode()
                            || orderInfos.get(0).getOrderType() == 0
                            || 2 == orderInfos
                                    .get(0).getOrderType()) {
                        return ResourceUtils
                                .getString(R.string.order_success_coupon_tip);
                    }
                }
            }
        }
        return ResourceUtils.getString(R.string.pay_success_title);
    }

}
