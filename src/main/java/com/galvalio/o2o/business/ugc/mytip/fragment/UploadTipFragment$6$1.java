/*
 * Receives the date picked in the start-date wheel opened by UploadTipFragment$6 and stores it as
 * the fragment's start date. The body expects the clicked view's tag to hold the selected
 * Calendar. onClick brackets dispatch with NBSEventTraceEngine calls and passes this listener, the
 * view and an AspectJ join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class UploadTipFragment$6$1 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, set up by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment$6 outer;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$6$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$3$1", "android.view.View", "v", "", "void"), 236);
    }

    UploadTipFragment$6$1(UploadTipFragment$6 outer) {
        this.outer = outer;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$6$1$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$6$1_onClick$4312d94c(UploadTipFragment$6$1 listener, View view, JoinPoint joinPoint) {
        // The cast assumes that any tag on the view is a Calendar; a tag of another type would
        // throw ClassCastException here.
        Calendar calendar = (Calendar) view.getTag();
        // Without a Calendar tag, the start date is left unchanged.
        if (null != calendar) {
            // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH; setDateText
            // adds one to the month, so month index 2 is written as 3, and true selects the start
            // field.
            listener.outer.fragment.setDateText(true, calendar.get(1), calendar.get(2), calendar.get(5));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker6_1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
