/*
 * Click listener that MarqueeFactory sets on every marquee item view. onClick reports entry and
 * exit to a trace engine, builds an AspectJ join point, and passes a closure to
 * EventDispatcher.aroundClick, which decides when the closure runs onClickBody. onClickBody
 * forwards the clicked view's MarqueeItem tag to the factory's item listener.
 */
package com.galvalio.o2o.business.profile.view.MarqueeView;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MarqueeItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MarqueeFactory marqueeFactory;

    MarqueeItemClickListener(MarqueeFactory marqueeFactory) {
        this.marqueeFactory = marqueeFactory;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The closure reads slot 0 as the listener, slot 1 as the view and slot 2 as the join
            // point, so this order must be kept.
            Object[] state = {this, v, joinPoint};
            eventDispatcher.aroundClick(new MarqueeFactoryClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("MarqueeFactory.java", MarqueeItemClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.MarqueeView.MarqueeFactory$1", "android.view.View", "view", "", "void"), 41);
    }

    static final void onClickBody(MarqueeItemClickListener marqueeItemClickListener, View v, JoinPoint joinPoint) {
        // Because the listener is read at click time, one set after the data still takes effect;
        // null makes the click do nothing.
        if (marqueeItemClickListener.marqueeFactory.itemClickListener != null) {
            marqueeItemClickListener.marqueeFactory.itemClickListener.onItemClick((MarqueeFactory.MarqueeItem) v.getTag());
        }
    }

    // 将异常原样抛出，不需要声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
