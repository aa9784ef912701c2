/*
 * A click listener for the city picker's done button. It resolves the chosen province, city and
 * area from the picker's stored wheel indices and hands the three to
 * PickerCallbacks.dispatchTriple. onClick does not run that logic inline: it records the click
 * with NBSEventTraceEngine, builds a join point from a static part made once per class, and passes
 * the listener, view and join point to EventDispatcher.aroundClick inside a DoneClickClosure.
 * Every field it reads and writes belongs to the shared MultiplePickerHandler.
 */
package com.galvalio.pay.sub.main.util;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.sub.main.payflow.PickerCallbacks;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MultiplePickerHandler$4 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The picker whose dialog, data, indices and selected values onClickBody reads and overwrites.
     */
    final MultiplePickerHandler handler;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MultiplePickerHandler.java", MultiplePickerHandler$4.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.util.MultiplePickerHandler$4", "android.view.View", "v",
                "", "void"), 213);
    }

    MultiplePickerHandler$4(MultiplePickerHandler handler) {
        this.handler = handler;
    }

    /**
     * Dismisses first, then resolves province, city and area from the stored indices. Each level
     * is set only when its list is non-empty; a city or area whose list is empty is dispatched
     * as null. cityResult.getData() must be non-null once cityResult is set.
     */
    static final void onClickBody(MultiplePickerHandler$4 listener, View view, JoinPoint joinPoint) {
        if (listener.handler.dialog2 != null) {
            listener.handler.dialog2.dismiss();
        }
        if (listener.handler.cityResult != null && listener.handler.cityResult.getData().getListPro() != null
                && listener.handler.cityResult.getData().getListPro().size() > 0) {
            listener.handler.selectedProvince = listener.handler.cityResult.getData().getListPro()
                    .get(listener.handler.provinceIndex);
            // Both lower levels are cleared before resolving, so a city or area kept from an
            // earlier confirm cannot go out with a new province.
            listener.handler.selectedCity = null;
            listener.handler.selectedArea = null;
            if (!CollectionUtils.isEmpty(listener.handler.cityResult.getData().getListPro().get(listener.handler.provinceIndex)
                    .getListCity())) {
                // Example: provinceIndex 2 and cityIndex 1 select
                // getListPro().get(2).getListCity().get(1). That city's getArea() is then
                // dereferenced directly, so it must not be null.
                listener.handler.selectedCity = listener.handler.cityResult.getData()
                        .getListPro().get(listener.handler.provinceIndex).getListCity().get(listener.handler.cityIndex);
                if (listener.handler.cityResult.getData()
                        .getListPro().get(listener.handler.provinceIndex).getListCity().get(listener.handler.cityIndex).getArea().size() > 0) {
                    listener.handler.selectedArea = listener.handler.cityResult.getData()
                            .getListPro().get(listener.handler.provinceIndex).getListCity().get(listener.handler.cityIndex).getArea().get(listener.handler.areaIndex);
                }
            }
        }
        // This call runs even when the data check above fails, and then the province, city and
        // area last stored on the handler are sent unchanged.
        PickerCallbacks.dispatchTriple(listener.handler.selectedProvince, listener.handler.selectedCity, listener.handler.selectedArea);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new DoneClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so the throw keyword only gives the catch block
            // no normal exit. The original throwable reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
