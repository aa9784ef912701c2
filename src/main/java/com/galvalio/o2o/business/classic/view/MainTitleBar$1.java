package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2ocommon.R;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the right icon: shows the scan/pay popup under it. The body runs through MainTitleBarClickClosure and the event dispatcher.
 */
@NBSInstrumented
class MainTitleBar$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainTitleBar owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("MainTitleBar.java", MainTitleBar$1.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.MainTitleBar$1", "android.view.View", "v", "", "void"), 0);
    }

    MainTitleBar$1(MainTitleBar owner) {
        this.owner = owner;
    }

    static final void handleClick(MainTitleBar$1 listener, View v, JoinPoint joinPoint) {
        MainTitleBar owner = listener.owner;
        int dimensionPixelSize = owner.getResources().getDimensionPixelSize(R.dimen.main_title_bar_right_icon_padding);
        // The negative y offset lifts the popup by the right-icon padding dimension so it
        // does not hang below the icon's padded bounds.
        owner.popupWindow.showAsDropDown(v, 0, -dimensionPixelSize);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MainTitleBarClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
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
