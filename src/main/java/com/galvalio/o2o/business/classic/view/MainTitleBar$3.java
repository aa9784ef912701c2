package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the popup's scan entry: closes the popup and opens the scanner. The body runs through MainTitleBarThirdClickClosure and the event dispatcher.
 */
@NBSInstrumented
class MainTitleBar$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainTitleBar owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("MainTitleBar.java", MainTitleBar$3.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.MainTitleBar$3", "android.view.View", "v", "", "void"), 0);
    }

    MainTitleBar$3(MainTitleBar owner) {
        this.owner = owner;
    }

    static final void handleClick(MainTitleBar$3 listener, View v, JoinPoint joinPoint) {
        listener.owner.popupWindow.dismiss();
        ScanCodeService.getInstance().getScanOperations().openScanner(v.getContext());
        ClassicStatHelper.statEvent("HOMEPAGE_NEW_SCAN");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MainTitleBarThirdClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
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
