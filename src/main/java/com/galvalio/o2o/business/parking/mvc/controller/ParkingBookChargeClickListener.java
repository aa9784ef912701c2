/*
 * Handles taps on a book-charge button by passing them through the click trace engine and
 * EventDispatcher rather than acting at once. onClick packs itself, the view and a JoinPoint into
 * a BookChargeClickClosure for EventDispatcher.aroundClick. The closure's run calls handleClick,
 * which asks the owning controller to open the charge-pile screen.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingBookChargeClickListener implements View.OnClickListener {

    final ParkingBookChargeListItemController controller;

    ParkingBookChargeClickListener(ParkingBookChargeListItemController controller) {
        this.controller = controller;

    }

    /**
     * Acts only when the view's tag is a plaza item, which bindView sets on the button; a null tag
     * or a tag of another type makes the click do nothing.
     */
    static final void handleClick(ParkingBookChargeClickListener listener, View view, JoinPoint joinPoint) {
        // 跳转到充电桩预约界面
        if (view.getTag() instanceof ParkingPlazaListModel.data) {
            listener.controller.showChargePileFragment();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // makeJP builds the runtime join point from the static one set in initPointcut, with
            // this listener as both this and target and the view as the argument.
            EventDispatcher.getInstance().aroundClick(new BookChargeClickClosure(new Object[] { this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared before the static block, because static initializers run in text order and a later
     * null initializer would overwrite what initPointcut assigns.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory joinPointFactory = new Factory("ParkingBookChargeListItemController.java", ParkingBookChargeClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.mvc.controller.ParkingBookChargeListItemController$1",
                        "android.view.View", "v", "", "void"), 83);
    }
}
