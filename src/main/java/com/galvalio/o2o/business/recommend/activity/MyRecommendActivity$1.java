/*
 * Routes a tap on the recommend screen through EventDispatcher. onClick packs itself, the view and
 * an AspectJ join point into a state array, wraps it in MyRecommendClickClosure and dispatches it.
 * The closure's run then calls onClickBody. The join point's static part is built once in the
 * static initializer, before any click can occur.
 */
package com.galvalio.o2o.business.recommend.activity;

import android.view.View;

import com.galvalio.basecore.h5.H5ActivityHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.recommend.RecommendStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that records trackSeeRule and then opens url as an H5 page started from
 * activity.
 */
@NBSInstrumented
class MyRecommendActivity$1 implements View.OnClickListener
{
    final MyRecommendActivity activity;
    final String url;
    
    MyRecommendActivity$1(MyRecommendActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Static, so the closure can call it with the listener passed as an argument. The view and
     * join point are not used here.
     */
    static final void onClickBody(MyRecommendActivity$1 object, View v, JoinPoint joinPoint) {
        RecommendStatistics.trackSeeRule();
    	H5ActivityHelper.startH5(object.activity, object.url);
    }
    
    // Hands the click body to the event dispatcher as an around-closure
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses onClickStaticPart from the static block. The listener is both the this and the
            // target object, and v is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match what MyRecommendClickClosure.run reads: listener, then view,
            // then join point.
            Object[] state = {this, v, joinPoint};
            // The body runs only if the dispatcher invokes the closure's run.
            dispatcher.dispatchClick(new MyRecommendClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never completes and only satisfies the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, whether it is
        // checked or not.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static void initStaticParts() {
		Factory valueFactory = new Factory("MyRecommendActivity.java", MyRecommendActivity$1.class);
		onClickStaticPart = valueFactory.makeSJP("method-execution", valueFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.recommend.activity.MyRecommendActivity$1", "android.view.View", "view", "", "void"), 45);
	}
    static {
    	initStaticParts();
    }
}
