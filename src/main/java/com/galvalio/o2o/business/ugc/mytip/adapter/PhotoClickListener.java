/*
 * Listens for taps on a photo that is already chosen and routes them through the event
 * dispatcher's aroundClick, between the trace engine's enter and exit calls, just as the add and
 * delete listeners do. The closure's run reaches onClickAdvice, which leaves the adapter and its
 * list unchanged, so a tap produces only the dispatch and the trace events.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoClickListener implements View.OnClickListener{
    final ChoosenPhotoAdapter adapter;
    PhotoClickListener(ChoosenPhotoAdapter adapter){
        this.adapter = adapter;
    }
    static final void onClickAdvice(PhotoClickListener photoClickListener, View v, JoinPoint jp){
        // A click on an already chosen photo does nothing.
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A new join point is built on each click from the shared static part, with this listener
        // as both this and target and the view as the argument.
        EventDispatcher.getInstance().aroundClick(
                new ItemClickClosure(new Object[]{
                        this, v, Factory.makeJP(ajc$tjp_0, this, this, v)
                }).linkClosureAndJoinPoint(69648)
        );
        NBSEventTraceEngine.onClickEventExit();
    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$preClinit(){
        Factory factory = new Factory("ChoosenPhotoAdapter.java",PhotoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.ugc.mytip.adapter.ChoosenPhotoAdapter$1","android.view.View","v","","void"),86);
    }
    static{
        ajc$preClinit();
    }
}
