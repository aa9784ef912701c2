/*
 * Click listener for a discount rule item in a store row that only records a tracking event.
 * onClick wraps the click in NBSEventTraceEngine enter and exit calls and passes a
 * PlazaClickAction to the EventDispatcher aspect's aroundClick. When the aspect proceeds,
 * handleClick sends FlashPayStatTracker the current city and plaza ids from PlazaManager together
 * with the presenter's storeId.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaClickListener implements View.OnClickListener {

    /**
     * Static join point description, created once by the static initializer and reused by every
     * click.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    final FlashPayListPresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashPayListItemController.java", PlazaClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.FlashPayListItemController$2",
                "android.view.View", "v", "", "void"), 135);
    }

    PlazaClickListener(FlashPayListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            //交给切面分发，最终执行handleClick
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new PlazaClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * storeId is read at click time from the shared presenter, so it is the value left by that
     * presenter's latest bind.
     */
    static final void  handleClick(PlazaClickListener listener, View v, JoinPoint point) {

        FlashPayStatTracker.trackFlashPayListPreferentialRules(
                PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(),
                String.valueOf(listener.presenter.storeId));


    }

    /**
     * Rethrows any Throwable undeclared through an unchecked cast to the erased type parameter.
     * The return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
