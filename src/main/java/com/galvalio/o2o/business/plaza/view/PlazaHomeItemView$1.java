/*
 * Handles a click on a whole plaza row. onClick builds an AspectJ join point for the click and
 * passes it, with the listener and the view, to the shared EventDispatcher. onPlazaAreaClick opens
 * the plaza detail screen for the captured item and records the click with PlazaBrandTracker. The
 * owner view and the item are set once by the constructor, which bindItem calls, and are only read
 * afterwards.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHomeItemView$1 implements View.OnClickListener {
    /** Static part of the woven onClick join point. */
    private static JoinPoint.StaticPart clickPointcut;
	final PlazaHomeItemView owner;
	final StoreSquareModel.Item item;
	
	static {
	    Factory factory = new Factory("PlazaHomeItemView.java", PlazaHomeItemView$1.class);
	    // Built once when the class loads and shared by every instance; each click only adds a
	    // per-call join point to it.
	    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeItemView$1", "android.view.View", "v", "", "void"), 105);
	}

	PlazaHomeItemView$1(PlazaHomeItemView owner, StoreSquareModel.Item item) {
	    this.owner = owner;
	    this.item = item;
	}

    @Override
    public void onClick(View v) {
        try {
            // The trace enter and exit calls bracket the dispatch; exit is reached only when
            // aroundClick returns normally.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final View.OnClickListener onClickListener = this;
            final JoinPoint joinPoint = Factory.makeJP(clickPointcut, onClickListener, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaHomeItemClick1Invoker(
                    new Object[] { onClickListener, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onPlazaAreaClick(PlazaHomeItemView$1 closure, View v,
            JoinPoint jp) {
        PlazaDetailActivity.launch(closure.owner.getContext(), closure.item.getCityId(), closure.item.getPlazaId(), closure.item.getPlazaName(), "APP_NEARBY_PLAZAAREA");
        
        PlazaBrandTracker.trackItemClick(closure.item.getId());
    }

    /** Rethrows the advice's checked throwables unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables leave onClick
        // without being wrapped; the throw in the catch block is never reached and only satisfies
        // the compiler.
        throw (T) thrown;
    }
    
}
