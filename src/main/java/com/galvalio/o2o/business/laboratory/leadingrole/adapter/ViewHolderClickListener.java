/*
 * Click listener for each ImagesAdapter row that routes the click through
 * EventDispatcher.aroundClick before anything is selected. onClick packs itself, the clicked view
 * and a join point into an ImagesClickClosure. If the dispatcher runs that closure, the closure
 * calls handleClick. handleClick reads the DecorateAll tag that bind set and passes its id to the
 * fragment's selectDecorate. NBS trace calls bracket the dispatch.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAll;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ViewHolderClickListener implements View.OnClickListener {
    final ImagesAdapter.ViewHolder holder;
    final ImagesAdapter adapter;
    final View view;

    ViewHolderClickListener(ImagesAdapter.ViewHolder holder, ImagesAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // the actual click handling runs inside the dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new ImagesClickClosure(new Object[]{this,v,Factory.makeJP(onClickStaticPart,this,this,v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged. sneakyThrow's unchecked cast
            // lets onClick throw it without declaring it. On that path onClickEventExit is not
            // reached.
            throw ViewHolderClickListener.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(ViewHolderClickListener anotherViewHolderClickListener, View v, JoinPoint jointPoint){
        // Reads the stored row view rather than v. Both are the itemView, because ViewHolder
        // registers this listener on that same view.
        DecorateAll item = (DecorateAll) anotherViewHolderClickListener.view.getTag();
        anotherViewHolderClickListener.adapter.fragment.selectDecorate(item.getId());
    }
    // join point metadata for the woven onClick
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        // Built once when the class loads, and shared by every join point that onClick creates.
        Factory factory = new Factory("ImagesAdapter.java",ViewHolderClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.laboratory.leadingrole.adapter.ImagesAdapter$ViewHolder$1","android.view.View","v","","void"),76);
    }

}
