/*
 * Handles a tap on a photo's delete button. onClick bundles itself, the view and a join point into
 * a closure and passes it to the event dispatcher's aroundClick, between the trace engine's enter
 * and exit calls. Running the closure calls deleteAdvice, which edits the adapter's shared list.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DeleteClickListener implements View.OnClickListener{
    final ChoosenPhotoAdapter adapter;
    final int position;
    DeleteClickListener(ChoosenPhotoAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * Order matters: the item is removed first, so the listener receives the shortened list with
     * action 0. Then the grid is redrawn, so later photos shift down one position.
     */
    static final void deleteAdvice(DeleteClickListener deleteClickListener, View v, JoinPoint jp){
        deleteClickListener.adapter.items.remove(deleteClickListener.position);
        deleteClickListener.adapter.listener.onPhotosChanged(deleteClickListener.adapter.items,0);
        deleteClickListener.adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        EventDispatcher.getInstance().aroundClick(new DeleteClickClosure(new Object[]{
                this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648)
        );
        NBSEventTraceEngine.onClickEventExit();

    }
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$preClinit(){
        Factory factory = new Factory("ChoosenPhotoAdapter.java",DeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.ugc.mytip.adapter.ChoosenPhotoAdapter$2","android.view.View","v","","void"),93);
    }
    static{
        ajc$preClinit();
    }
}
