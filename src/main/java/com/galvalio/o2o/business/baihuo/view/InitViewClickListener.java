/*
 * Click listener holding what InitView.setClickHandler passes in: the target, the method name and
 * the arguments. onClick reports the click to a trace engine, builds an AspectJ join point from
 * the static part made once in the class initializer, and passes an invoker closure to
 * EventDispatcher's around-click hook. invokeClickHandler looks up the method named methodName on
 * the target's class using the runtime classes of args and calls it.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * 空空如也内容的点击事件
 */
@NBSInstrumented
class InitViewClickListener implements View.OnClickListener {

    /**
     * InitView对象
     */
    final InitView owner;

    final Object[] args;

    final Object target;

    final String methodName;

    InitViewClickListener(InitView owner, Object[] args, Object target, String methodName) {
        this.owner = owner;
        this.args = args;
        this.target = target;
        this.methodName = methodName;
    }

    /**
     * Built once in the static block and shared by every instance; each click makes its own join
     * point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("InitView.java", InitViewClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.view.InitView$1", "android.view.View", "v",
                        "", "void"), 73);
    }

    static final void invokeClickHandler(InitViewClickListener listener, View view, JoinPoint clickJoinPoint) {
        // A null element in args throws NullPointerException here, outside the try, and a
        // primitive parameter never matches because the arguments arrive as boxed objects.
        Class[] array = new Class[listener.args.length];
        for (int i = 0; i < listener.args.length; i++) {
            array[i] = listener.args[i].getClass();
        }
        try {
            // getDeclaredMethod finds only methods declared on the target's own class, not
            // inherited ones; setAccessible lets a private handler run.
            Method m = listener.target.getClass().getDeclaredMethod(listener.methodName, array);
            m.setAccessible(true);
            m.invoke(listener.target, listener.args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point carries this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance()
                    .aroundClick(new InitViewClickInvoker(new Object[] {this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            // Reached only when the dispatch returns; a throw skips it and is passed on by the
            // catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // the around advice may throw checked exceptions; pass them on unchanged
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
