/*
 * Click listener for the fragment's feedback image. Each click is bracketed by NBSEventTraceEngine
 * enter and exit calls and wrapped in an AspectJ join point built from the shared static part.
 * That join point goes to EventDispatcher.aroundClick as a FeedbackClickClosure. onClickBody holds
 * the click's work: it opens an H5 web client at a fixed address with the owning fragment's
 * context. The static part is built once, when the class loads and before any click.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2TabFragment$5 implements View.OnClickListener {
    /**
     * Shared by all instances; initStaticPart sets it from the static block, and onClick reads it
     * for every join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final Home2TabFragment homeFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("Home2TabFragment.java", Home2TabFragment$5.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.Home2TabFragment$5",
                        "android.view.View", "v", "", "void"), 336);
    }

    Home2TabFragment$5(Home2TabFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * 打开意见反馈页面
     */
    static final void onClickBody(Home2TabFragment$5 listener, View v, JoinPoint joinPoint) {
        H5Service.getH5Service()
                .createWebClient(listener.homeFragment.getContext())
                .setUrl("https://apphub.example/view/yjfk")
                .start();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new FeedbackClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything in the chain throws, onClickEventExit is skipped and the throwable
            // leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that declares none; the
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
