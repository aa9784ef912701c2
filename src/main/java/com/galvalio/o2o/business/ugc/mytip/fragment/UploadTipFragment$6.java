/*
 * Opens a wheel date picker when the start-date row is tapped, with a range from now to the same
 * moment ten years ahead, and routes the pick to UploadTipFragment$6$1, which writes the start
 * date. onClick does no UI work itself: it brackets dispatch with NBSEventTraceEngine calls and
 * passes this listener, the view and an AspectJ join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.ugc.utils.WheelUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class UploadTipFragment$6 implements View.OnClickListener {
    /**
     * Join-point part for this onClick, built once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$6.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$3", "android.view.View", "v", "", "void"), 226);
    }

    UploadTipFragment$6(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$6$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$6_onClick$4312d94c(UploadTipFragment$6 listener, View view, JoinPoint joinPoint) {

        Calendar instance = Calendar.getInstance();
        // Both Calendars start at the current moment; only the second one's year is moved.
        Calendar instance2 = Calendar.getInstance();
        // Field 1 is YEAR, so the upper limit is the current year plus 10 with month and day
        // unchanged.
        instance2.set(1, instance.get(1) + 10);

        // The current time is passed twice, as separate Calendar instances, together with the
        // ten-year limit; WheelUtils decides how each is used.
        WheelUtils.getInstance().showDatePicker(listener.fragment.getActivity(), instance, Calendar.getInstance(), instance2, new UploadTipFragment$6$1(listener));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker6(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable, whether checked or unchecked.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
