/*
 * Handles clicks on a list row's map text by showing the row's location on a map. onClick wraps
 * the listener, the clicked view and a join point in an OnClickClosure and hands it to
 * EventDispatcher.aroundClick. When that closure runs, it calls handleClick, which asks the common
 * map service to show the model captured at construction. The static join-point part is built
 * once, when the class loads.
 */
package com.galvalio.ps.sub.illegalquery.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MapClickListener implements View.OnClickListener {
    final UntreatedIllegalDetailModel model;
    final UntreatedIllegalDetailAdapter.IllegalDetailViewHolder holder;

    MapClickListener(UntreatedIllegalDetailAdapter.IllegalDetailViewHolder holder, UntreatedIllegalDetailModel model) {
        this.holder = holder;
        this.model = model;
    }
    /**
     * It is static so the closure can call it with the listener passed in. The view supplies the
     * Context for the map service, and the join point argument is not used.
     */
    static final void handleClick(MapClickListener listener, View view, JoinPoint joinPoint) {
        ServiceProvider.getCommonService().getMapService().showIllegalLocation(view.getContext(), listener.model);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The runtime join point combines the static part prepared at class load with this
            // listener and the clicked view.
            JoinPoint _view = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new OnClickClosure(new Object[]{this, view, _view}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast targets the inferred T, which is RuntimeException at the call site. A checked
     * throwable therefore leaves onClick unchanged, without being wrapped or declared. The method
     * never returns normally, and its return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The field is declared, with its null initializer, before the static block. Class
     * initialization therefore assigns null first, and initJoinPoints then sets the real value.
     * Moving the block above this field would reset it to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("IllegalRecordListAdapter.java", MapClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.mvc.adapter.IllegalRecordListAdapter$IllegalRecordViewHolder$1", "android.view.View", "v", "", "void"), 69);
    }

    static {
        initJoinPoints();
    }

}
