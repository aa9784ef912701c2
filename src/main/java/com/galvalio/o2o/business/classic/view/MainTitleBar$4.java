package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the popup's pay entry: closes the popup and opens the pay home. The body runs through MainTitleBarFourthClickClosure and the event dispatcher.
 */
@NBSInstrumented
class MainTitleBar$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainTitleBar owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("MainTitleBar.java", MainTitleBar$4.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.MainTitleBar$4", "android.view.View", "v", "", "void"), 0);
    }

    MainTitleBar$4(MainTitleBar owner) {
        this.owner = owner;
    }

    static final void handleClick(MainTitleBar$4 listener, View v, JoinPoint joinPoint) {
        listener.owner.popupWindow.dismiss();
        MapServiceLocator.getModule().getPayNavigator().openPayHome(listener.owner.getContext());
        ClassicStatHelper.statEvent("HOMEPAGE_NEW_PAY");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MainTitleBarFourthClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
