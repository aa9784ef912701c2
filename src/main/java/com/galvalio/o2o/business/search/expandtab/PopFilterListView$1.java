/*
 * Click listener for the filter panel's reset button. onClick reports enter and exit to the trace
 * engine. In between, it builds a join point from the static part prepared once in the static
 * initializer and passes a ResetClickClosure linked to that join point to the shared event
 * dispatcher. The reset body runs only through that closure's run, which the AspectJ runtime calls
 * when the join point proceeds. The body gives the owning PopFilterListView an empty selection and
 * a fresh adapter filled from its filter items, then notifies its reset listener.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.FilterItemAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

@NBSInstrumented
class PopFilterListView$1 implements View.OnClickListener {
    final PopFilterListView owner;

    PopFilterListView$1(PopFilterListView owner) {
        this.owner = owner;
    }
    
    /**
     * The new adapter gets the owner as its selection listener before it is attached and filled,
     * so later picks update the owner's sonsItems again. The owner's resetListener is called
     * without a null check, so it must be set before the button is clicked.
     */
    static final void onClick_aroundBody0(PopFilterListView$1 clickListener, View view, JoinPoint jp) {
        clickListener.owner.sonsItems = new ArrayList<>();
        clickListener.owner.adapter = new FilterItemAdapter();
        clickListener.owner.adapter.setListener(clickListener.owner);
        clickListener.owner.listView.setAdapter(clickListener.owner.adapter);
        clickListener.owner.adapter.setItems(clickListener.owner.filterItems);
        clickListener.owner.resetListener.onReset();
    }
    
    /**
     * Set by the static initializer before any instance can be clicked; each click's join point is
     * built from it.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    // Static join point for the woven onClick advice.
    private static void initPointcuts() {
        Factory jpf = new Factory("PopFilterListView.java", PopFilterListView$1.class);
        clickPointcut = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.search.expandtab.PopFilterListView$1", "android.view.View",
                "view", "", "void"), 100);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            JoinPoint jp = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The state array order (listener, view, join point) must match the casts of state[0],
            // state[1] and state[2] in ResetClickClosure.run.
            dispatcher.dispatchClick(new ResetClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked throwables from the click advice unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves onClick without wrapping.
        // The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
    
    static {
        initPointcuts();
    }
}
