/*
 * Click listener for the get-card view of MyMemberCardFragmentV2. onClick brackets the click with
 * NBSEventTraceEngine enter and exit calls. It builds an AspectJ join point from the static part
 * prepared at class load, and passes an invoker holding this listener, the view and that join
 * point to EventDispatcher.aroundClick. handleClick holds the click's actual action.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyMemberCardFragmentV2$1 implements View.OnClickListener {
    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any onClick can use
        // it.
        MyMemberCardFragmentV2$1.initJoinPoints();
    }
    
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * The fragment that created this listener in its onInflated.
     */
    final MyMemberCardFragmentV2 fragment;
    
    private static void initJoinPoints(){
        Factory factory = new Factory("MyMemberCardFragmentV2.java", MyMemberCardFragmentV2$1.class);
        onClickJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "onClick", "com.galvalio.o2o.business.member.fragment.MyMemberCardFragmentV2$1", "android.view.View", "v", "", "void" ), 56);
    }
    MyMemberCardFragmentV2$1(MyMemberCardFragmentV2 fragment){
        this.fragment = fragment;
    }
    
    final static void handleClick(MyMemberCardFragmentV2$1 myMemberCardFragmentV21, View v, JoinPoint joinPoint){
        // Only the view's context is used; the listener and join point arguments are not read.
        ApplyNewMemberCardActivity.launch(v.getContext());
    }
    
    @Override 
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(MyMemberCardFragmentV2$1.onClickJoinPoint, this, this, v);
            // The state array order is this listener, the view, then the join point, and the exit
            // call below is reached only when aroundClick returns normally.
            EventDispatcher.getInstance().aroundClick(new MyMemberCardFragmentV2_1Invoker(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not, without wrapping it; the
     * RuntimeException return type only lets callers write throw rethrow(...), and it never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
