/*
 * Opens a store from one of the two visible store rows of a collapsed brand. A click is wrapped in
 * a CollapsedStoreClickClosure together with a join point built from static data. That closure is
 * passed to EventDispatcher.aroundClick between the trace engine's enter and exit calls. The
 * closure's run method calls invokeOpenStore, which asks the adapter to open the store at the
 * saved positions.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CollapsedStoreClickListener implements View.OnClickListener {

    /**
     * The positions are fixed when the row is bound; each bind creates a new listener.
     */
    final BrandExpandableAdapter adapter;
    final int groupPosition;
    final int childPosition;

    CollapsedStoreClickListener(BrandExpandableAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order of the state array must match the casts in CollapsedStoreClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new CollapsedStoreClickClosure(new Object[] { this, v, Factory.makeJP(onClickStaticPart, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unchanged and unwrapped; when that
            // happens the exit trace call is skipped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Builds the method-execution join-point data once; the static block below runs it when the
     * class loads, before any click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("BrandListItemAdapter.java", CollapsedStoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.adapter.BrandListItemAdapter$2", "android.view.View", "v", "", "void"), 85);
    }
    
    static final void invokeOpenStore(CollapsedStoreClickListener listener, View v, JoinPoint joinPoint){
        // Uses the clicked view's context to start the details screen.
        listener.adapter.openStore(v.getContext(), listener.groupPosition, listener.childPosition);
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initStaticParts();
    }
}
