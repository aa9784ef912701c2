/*
 * Handles clicks on the hotline row of the description fragment. Each click is reported to the
 * tracing engine, then passed through EventDispatcher.aroundClick wrapped with an AspectJ join
 * point, and handleClick opens the fragment's hotline dialog. The join point's static part is
 * built once when the class loads and is shared by every instance.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HotlineClickListener implements View.OnClickListener {

    /**
     * Declared above the static block so its null initializer runs first and does not overwrite
     * the value assigned by initJoinPoint.
     */
    private static JoinPoint.StaticPart sClickJoinPoint = null;

    final ZhongyinTongDescFragment fragment;

    static {
        initJoinPoint();
    }

    HotlineClickListener(ZhongyinTongDescFragment descFragment){
        fragment = descFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new ZhongyinTongDescClickClosure(new Object[] { this, v, Factory.makeJP(sClickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // aspectj code
    private static void initJoinPoint() {
        Factory factory = new Factory("ZhongyinTongDescFragment.java", HotlineClickListener.class);
        sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongDescFragment$3", "android.view.View", "view", "", "void"), 75);
    }

    /**
     * Ignores v and joinPoint and only asks the owning fragment to show the dialog.
     */
    static final void handleClick(HotlineClickListener hotlineClickListener, View v, JoinPoint joinPoint) {
        hotlineClickListener.fragment.showHotlineDialog();
    }

    // rethrows whatever the click dispatch throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
