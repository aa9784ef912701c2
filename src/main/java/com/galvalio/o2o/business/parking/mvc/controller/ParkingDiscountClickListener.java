/*
 * Turns a tap on a discount row into a coupon selection. onClick hands a DiscountClickClosure
 * carrying this listener, the view and a JoinPoint to EventDispatcher.aroundClick, between the
 * trace engine's enter and exit calls. The closure's run calls handleClick, which forwards the
 * row's coupon to the controller.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.model.ParkingDiscountsListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingDiscountClickListener implements View.OnClickListener {

    final ParkingDiscountController controller;

    ParkingDiscountClickListener(ParkingDiscountController controller) {

        this.controller = controller;
    }

    /**
     * The tag is cast without a check, so it must be the CoponsBean that bindView set. Another
     * type throws ClassCastException, and a null tag reaches selectCoupon as null.
     */
    static final void handleClick(ParkingDiscountClickListener listener, View view, JoinPoint joinPoint) {

        // 选择优惠券
        listener.controller.selectCoupon((ParkingDiscountsListModel.CoponsBean) view.getTag());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new DiscountClickClosure(new Object[] { this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked and unchecked throwables alike leave
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;
    // 触发的aspectj的静态代码加载入口，需要在监听器第一次实例化之前完成
    static {
        initPointcut();
    }

    private static void initPointcut() {

        Factory joinPointFactory = new Factory("ParkingDiscountController.java", ParkingDiscountClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.mvc.controller.ParkingDiscountController$1",
                        "android.view.View", "v", "", "void"), 79);
    }
}
