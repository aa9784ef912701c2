/*
 * Click handling for one plaza row. onClick reports the click to the trace engine, builds an
 * AspectJ join point for the onClick execution and hands a BaihuoListClickClosure to the event
 * dispatcher. The closure's run then calls performClick, which opens the detail screen for the
 * row's entity. The static initializer builds the static part before any click can happen.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.activity.BaihuoDetailActivity;
import com.galvalio.o2o.business.baihuo.model.BaihuoListResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BaihuoListItemClickListener implements View.OnClickListener {

    /**
     * Shared description of the onClick execution. initStaticParts sets it once when the class
     * loads, and every join point made in onClick refers to it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final BaihuoListAdapter adapter;
    final BaihuoListResponseModel.BaihuoItemEntity entity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaihuoListAdapter.java", BaihuoListItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.adapter.BaihuoListAdapter$1", "android.view.View",
                "v", "", "void"), 42);
    }

    BaihuoListItemClickListener(BaihuoListAdapter adapter, BaihuoListResponseModel.BaihuoItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    // Body of onClick, run through BaihuoListClickClosure
    static final void performClick(BaihuoListItemClickListener listener, View v, JoinPoint joinPoint) {
        // Passes the entity's plaza name and plaza id to the detail screen, with null for the
        // other two arguments.
        BaihuoDetailActivity.launch(v.getContext(), listener.entity.getPlazaName(), null, listener.entity.getPlazaId(), null);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in BaihuoListClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new BaihuoListClickClosure(state).linkClosureAndJoinPoint(69648));
            // This exit call is reached only when dispatch returns normally, because a throwable
            // skips it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            // Its return type only lets this line be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
