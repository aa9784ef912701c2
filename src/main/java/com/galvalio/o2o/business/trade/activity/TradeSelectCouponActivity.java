/*
 * Opens the coupon selection screen for an order and returns the outcome to a fragment. Callers
 * put the order, the available and already selected coupons, the points to use and the coupon type
 * into a CouponSelectParams, and createIntent turns these into extras. startForResult launches the
 * screen so the result comes back to the calling fragment. onCreate reports the creation to
 * StatTracker and adds a TradeSelectCouponFragment with those extras as arguments. The title
 * depends on the coupon type, and a complete view in the title bar gets a click listener built
 * with this activity.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.fragment.TradeSelectCouponFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 优惠券选择界面
 * 
 */
public class TradeSelectCouponActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initJoinPoints();
    }

    // join point of onCreate, reported to the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("TradeSelectCouponActivity.java", TradeSelectCouponActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeSelectCouponActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 35);
    }

    /**
     * 启动参数
     */
    public static class CouponSelectParams {
        /**
         * Held only until createIntent copies them. Unset lists stay null and are still passed to
         * boxingCouponList. An unset coupon type is written as 0, which getTitleText treats like
         * any value other than 1002, so the coupon-code title is shown.
         */
        private CreateOrderInfo orderInfo;
        private List<OrderRelatedCoupon> availableCoupons;
        private List<OrderRelatedCoupon> selectedCoupons;
        private double usePoint;
        private int couponType;

        /**
         * Setters return this so a caller can chain them before startForResult.
         */
        public CouponSelectParams setOrderInfo(CreateOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public CouponSelectParams setAvailableCoupons(List<OrderRelatedCoupon> availableCoupons) {
            this.availableCoupons = availableCoupons;
            return this;
        }

        public CouponSelectParams setSelectedCoupons(List<OrderRelatedCoupon> selectedCoupons) {
            this.selectedCoupons = selectedCoupons;
            return this;
        }

        public CouponSelectParams setUsePoint(double usePoint) {
            this.usePoint = usePoint;
            return this;
        }

        public CouponSelectParams setCouponType(int couponType) {
            this.couponType = couponType;
            return this;
        }
    }
    
    
    public static Intent createIntent(Context context, CouponSelectParams params) {
        Intent intent = new Intent(context, TradeSelectCouponActivity.class);
        // 基础
        intent.putExtra("extra_order", params.orderInfo);
        intent.putExtra("extra_use_point", params.usePoint);
        intent.putExtra("extra_coupon_type", params.couponType);
        // Both coupon lists go through OrderRelatedCoupon.boxingCouponList before being stored,
        // and the fragment gets them from its arguments under these keys.
        intent.putExtra("extra_coupon_list", OrderRelatedCoupon.boxingCouponList(params.availableCoupons));
        intent.putExtra("extra_selected_coupon_list", OrderRelatedCoupon.boxingCouponList(params.selectedCoupons));
        
        return intent;
    }
    
    public static void startForResult(Fragment fragment, int requestCode, CouponSelectParams params) {
        FragmentActivity context = fragment.getActivity();
        Intent intent = createIntent(context, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starting from the fragment rather than its activity routes the result to this fragment's
        // onActivityResult with the same request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    

    private TextView mRightTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.aspectOf().trackCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // The fragment gets the intent extras, including the order and both coupon lists, as its
        // arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, TradeSelectCouponFragment.class.getName(),
                getIntent().getExtras());
        addFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        String titleText;
        // The default 1001 applies only when the extra is missing, but createIntent always writes
        // it: 1002 shows the exchange-code title, and any other value, 0 included, shows the
        // coupon-code title.
        if (1002 == getIntent().getIntExtra("extra_coupon_type", 1001)) {
            titleText = getText(R.string.order_select_available_exchange_code_title).toString();
        } else {
            titleText = getText(R.string.order_select_available_coupon_code_title).toString();
        }
        return titleText;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The null check keeps a second call from inflating and setting another right-hand view;
        // the view is inflated with no parent and then handed to setRightTitleView.
        if (mRightTitleView == null) {
            mRightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            mRightTitleView.setText(R.string.complete);
            mRightTitleView.setOnClickListener(new TradeSelectCouponActivity$1(this));

            setRightTitleView(mRightTitleView);
        }
    }

    // The coupon fragment added in onCreate, for the confirm click listener.
    BaseFragment getCouponFragment() {
        return mFragment;
    }
}
