/*
 * Handles taps on the title bar's more icon by refreshing the popup entries from the latest data
 * and showing the popup below the icon. onClick hands EventDispatcher.aroundClick a
 * LinkClosureJoinPointRunner built from this listener, the view and a JoinPoint from the
 * class-wide static part, the same values onClickAdvice takes.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCodeFragment$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final BusQrcodeCodeFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCodeFragment.java", BusQrcodeCodeFragment$9.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 639);
    }

    BusQrcodeCodeFragment$9(BusQrcodeCodeFragment busQrcodeCodeFragment) {
        this.fragment = busQrcodeCodeFragment;
    }

    final static void onClickAdvice(BusQrcodeCodeFragment$9 listener, View view, JoinPoint joinPoint2) {
        // Taps before initViews has built the popup do nothing.
        if (listener.fragment.popupWindow != null) {
            // Entries are updated before showing so the visible popup matches current data:
            // service setup shown or hidden by getAcType, the record dot, and the limit versus
            // range text.
            listener.fragment.updateServiceSetupVisibility();
            listener.fragment.updateRecordDrawable();
            listener.fragment.updateLimitText();
            int dimensionPixelSize = listener.fragment.getResources().getDimensionPixelSize(R.dimen.dp_55);
            int dimensionPixelSize2 = listener.fragment.getResources().getDimensionPixelSize(R.dimen.dp_5);
            // showAsDropDown places the popup at the anchor's bottom-left corner plus the offsets,
            // so the negated sizes shift it left by dp_55 and up by dp_5, both in pixels.
            listener.fragment.popupWindow.showAsDropDown(view, -dimensionPixelSize, -dimensionPixelSize2);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new LinkClosureJoinPointRunner(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
