package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.OrderCouponModel;
import com.galvalio.o2o.business.trade.model.OrderCouponRulesModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.ViewInflater;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One coupon given with a paid order: title, validity and price. A tap opens the coupon's action
 * link.
 */
public class PaySuccessDiscountItemView extends LinearLayout {
    private TextView titleView;
    private TextView validView;
    private TextView priceView;

    public PaySuccessDiscountItemView(Context context) {
        super(context);
    }

    public PaySuccessDiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast only works if the root of pay_success_discount_item_view is this class.
     */
    public static PaySuccessDiscountItemView inflate(Context context) {
        return (PaySuccessDiscountItemView) ViewInflater.inflate(context, R.layout.pay_success_discount_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.pay_success_discount_title);
        validView = (TextView) findViewById(R.id.pay_success_discount_valid);
        priceView = (TextView) findViewById(R.id.pay_success_discount_price);
    }

    /**
     * Shows the coupon; without an action link the row is not clickable.
     */
    public void bindCoupon(CreateOrderInfo order, OrderCouponModel coupon, OrderCouponRulesModel rule) {
        if (coupon == null) {
            return;
        }
        titleView.setText(coupon.getTitle());
        validView.setText(coupon.getValidMsg());
        priceView.setText(coupon.getSalePrice());
        if (TextUtils.isEmpty(coupon.getActionUrl())) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(new ClickListener(coupon.getActionUrl()));
        }
    }

    /**
     * Opens the coupon link; the click runs through PaySuccessDiscountItemViewClickClosure.
     */
    @NBSInstrumented
    public static class ClickListener implements View.OnClickListener {
        final String actionUrl;

        ClickListener(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
                Object[] args = {this, v, jp};
                EventDispatcher.aspectOf().aroundClick(
                        new PaySuccessDiscountItemViewClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static final void handleClick(ClickListener listener, View v, JoinPoint jp) {
            FFanRouter.route(v.getContext(), listener.actionUrl);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static JoinPoint.StaticPart staticPart = null;

        static {
            Factory factory = new Factory("PaySuccessDiscountItemView.java", ClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.trade.view.PaySuccessDiscountItemView$ClickListener",
                    "android.view.View", "v", "", "void"), 0);
        }
    }
}
