/*
 * Handles a shortcut click by routing it through tracing and an AspectJ around advice, then
 * posting the clicked model to an event bus. onClick enters the NBS trace, builds a join point
 * from the static part set up in the class initializer, and passes a closure to
 * EventDispatcher.aroundClick. If the advice proceeds, OnClickClosure calls handleClick, which
 * posts a BusModel on "voice_aide_bus". The static part must exist before any click, which the
 * static block ensures.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.voiceaide.model.BusModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ItemClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * The holder and model are fixed at construction, so each listener posts the model it was
     * created with.
     */
    final InputShortCutHolder holder;
    final ShortCutItemModel model;

    static {
        // This runs once when the class loads, so clickStaticPart is never null by the time
        // onClick builds a join point.
        initStaticPart();
    }

    // Describes the onClick execution join point for the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("InputShortCutHolder.java", ItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.adapter.InputShortCutHolder$1",
                        "android.view.View", "v", "", "void"), 43);
    }

    ItemClickListener(InputShortCutHolder holder, ShortCutItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    static final void handleClick(ItemClickListener listener, View v, JoinPoint joinPoint) {
        // Only the captured model is sent, and the view and join point passed in are not read.
        EventBus.getInstance().post("voice_aide_bus", new BusModel(listener.model));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is passed as both the executing object and the target, and the clicked
            // view is the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order here, listener then view then join point, must match the indexes
            // OnClickClosure.run reads from its state.
            Object[] args = {this, v, joinPoint};
            // the aspect decides whether the click body runs
            dispatcher.aroundClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any failure from the trace or the advice is rethrown unchecked, so onClick keeps the
            // interface's signature.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
