/*
 * Handles a tap on the coupon section of the catering home list. Each click is first reported to a
 * trace engine, then wrapped as an AspectJ join point plus a CouponClickAction closure and passed
 * to the event dispatcher's around-click hook. That closure calls onCouponClickAdvice, which tells
 * the owning adapter's excellent-store listener that section 3 was chosen. The static join point
 * part is built once in the class initializer, so it exists before any click.
 */
package com.galvalio.brand.food.adapter;

import android.view.View;

import com.galvalio.brand.food.mvc.controller.HomeCouponRestaurantController;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 优惠卷点击监听器
 *
 */
@NBSInstrumented
class CouponClickListener implements HomeCouponRestaurantController.ItemClickListener {

    /** Called when a view has been clicked. */
    @Override
    public void onClick(View v) {
        try {
            /*
             * The following code using AspectJ is used to intercept click event!
             */
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // The array order must match the casts in CouponClickAction.run: listener, view, join
            // point.
            EventDispatcher.getInstance().aroundClick(
                    new CouponClickAction(
                            new Object[]{this, v, Factory.makeJP(staticPart, this, this, v)}
                    ).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only ends onClick; when the dispatcher
            // fails, onClickEventExit has not been called.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable, checked or not, leaves as
        // itself without a wrapper.
        throw (T) thrown;
    }

    /**
     * Reads the adapter's excellentListener at click time, so a listener set after this object was
     * made is still used; with none set the tap does nothing.
     */
    static final void onCouponClickAdvice(CouponClickListener listener, View v, JoinPoint jp) {
        //切换到美食优惠券
        if (listener.adapter.excellentListener != null) {
            listener.adapter.excellentListener.onExcellentSelected(3);
        }
    }

    final WisdomCateringAdapter adapter;

    CouponClickListener(WisdomCateringAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart staticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The signature labels the join point as the public void onClick(View v) of
        // WisdomCateringAdapter$3; the one static part is shared by every instance.
        Factory factory = new Factory("WisdomCateringAdapter.java", CouponClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.brand.food.adapter.WisdomCateringAdapter$3", "android.view.View", "v", "", "void"), 134);
    }
}
