/*
 * Opens a store from a row of an expanded brand or of a brand with at most two stores. A click is
 * wrapped in a StoreClickClosure with a join point built from static data and passed to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls. The closure's run
 * method calls invokeOpenStore, which asks the adapter to open the store at the saved positions.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreClickListener implements View.OnClickListener {

    /**
     * The positions are fixed when the row is bound; each bind creates a new listener.
     */
    final BrandExpandableAdapter adapter;
    final int groupPosition;
    final int childPosition;

    StoreClickListener(BrandExpandableAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order of the state array must match the casts in StoreClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new StoreClickClosure(new Object[] { this, v, Factory.makeJP(onClickStaticPart, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped; the exit trace call is then skipped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Runs once from the static block below, so onClickStaticPart is set before any click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("BrandListItemAdapter.java", StoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.adapter.BrandListItemAdapter$3", "android.view.View", "v", "", "void"), 112);
    }

    static final void invokeOpenStore(StoreClickListener listener, View v, JoinPoint joinPoint){
        // Uses the clicked view's context to start the details screen.
        listener.adapter.openStore(v.getContext(), listener.groupPosition, listener.childPosition);
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initStaticParts();
    }
}
