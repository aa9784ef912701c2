/*
 * Handles a tap on the featured restaurants section of the catering home list. The click is
 * reported to a trace engine on entry and exit. Between those two calls it is wrapped as an
 * AspectJ join point and an ExcellentStoreClickAction closure and given to the event dispatcher's
 * around-click hook. The closure's advice tells the adapter's excellent-store listener that
 * section 2 was chosen. The static join point part is created once in the class initializer,
 * before any instance can receive a click.
 */
package com.galvalio.brand.food.adapter;

import android.view.View;

import com.galvalio.brand.food.mvc.controller.HomeClassicsRestaurantController;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 精选餐饮监听器
 *
 */
@NBSInstrumented
class ExcellentStoreClickListener implements HomeClassicsRestaurantController.OnMoreClickListener {

    /** Called when a view has been clicked. */
    @Override
    public void onClick(View v) {
        try {
            /*
             * The following code using AspectJ is used to intercept click event!
             */
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // State order must match the casts in ExcellentStoreClickAction.run: listener first,
            // then the view, then the join point.
            EventDispatcher.getInstance().aroundClick(
                    new ExcellentStoreClickAction(
                            new Object[]{this, v, Factory.makeJP(staticPart, this, this, v)}
                    ).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this line just ends the method; a dispatcher failure
            // skips onClickEventExit.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass out of onClick unwrapped and with its
        // original type.
        throw (T) thrown;
    }

    /**
     * The listener is looked up on the adapter per click; with none set the click is dropped.
     */
    static final void onExcellentClickAdvice(ExcellentStoreClickListener listener, View v, JoinPoint jp) {
        if (listener.adapter.excellentListener != null) {
            listener.adapter.excellentListener.onExcellentSelected(2);
        }
    }

    final WisdomCateringAdapter adapter;

    ExcellentStoreClickListener(WisdomCateringAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart staticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The join point is labeled as the public void onClick(View v) of WisdomCateringAdapter$2,
        // and every instance shares this single static part.
        Factory factory = new Factory("WisdomCateringAdapter.java", ExcellentStoreClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.brand.food.adapter.WisdomCateringAdapter$2", "android.view.View", "v", "", "void"), 120);
    }
}
