/*
 * Handles taps on the trailing add tile of the chosen-photo grid. onClick packs itself, the view
 * and a join point into a closure and hands it to the event dispatcher's aroundClick, between the
 * trace engine's enter and exit calls. Whenever the dispatcher runs that closure, addAdvice tells
 * the adapter's listener that an add was requested.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddClickListener implements View.OnClickListener{
    final ChoosenPhotoAdapter adapter;
    AddClickListener(ChoosenPhotoAdapter adapter){
        this.adapter = adapter;
    }
    /**
     * Static, so the listener arrives as an argument; the view and join point are not used here.
     */
    static final void addAdvice(AddClickListener addClickListener, View v, JoinPoint jp){
        addClickListener.adapter.notifyListener();
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        EventDispatcher.getInstance().aroundClick(new AddClickClosure(new Object[]{
                this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648)
        );
        NBSEventTraceEngine.onClickEventExit();
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$preClinit(){
        Factory factory = new Factory("ChoosenPhotoAdapter.java",AddClickListener.class);
        // Built once when the class loads, this static part describes the onClick execution and is
        // shared by the join point made on every click.
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.ugc.mytip.adapter.ChoosenPhotoAdapter$3","android.view.View","v","","void"),104);
    }
    static{
        ajc$preClinit();
    }
}
