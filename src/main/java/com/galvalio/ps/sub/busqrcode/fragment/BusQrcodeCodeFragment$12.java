/*
 * Handles taps on the help entry of the popup: it opens a web page whose URL combines
 * BusQrcodeConstants.v3HelpUrl with the fragment's card type and city code, then closes the popup.
 * onClick hands EventDispatcher.aroundClick a HelpClickClosure built from this listener, the view
 * and a JoinPoint made from the class-wide static part, the same three values onClickAdvice takes.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.urls.BusQrcodeConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCodeFragment$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final BusQrcodeCodeFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCodeFragment.java", BusQrcodeCodeFragment$12.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 693);
    }

    BusQrcodeCodeFragment$12(BusQrcodeCodeFragment busQrcodeCodeFragment) {
        this.fragment = busQrcodeCodeFragment;
    }

    final static void onClickAdvice(BusQrcodeCodeFragment$12 listener, View view, JoinPoint joinPoint2) {
        // There is no card data check here; getCityCode2 yields an empty string while no card type
        // data is loaded, and the card type is passed as held, possibly null.
        ServiceProvider.getCommonService().createWebBuilder(listener.fragment.getActivity()).setUrl(BusQrcodeUrlUtil.buildCardTypeUrl(BusQrcodeConstants.v3HelpUrl, listener.fragment.getCardType2(), listener.fragment.getCityCode2())).start();
        // The popup closes only after the page launch returns.
        listener.fragment.popupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HelpClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to erased T throws the original object without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
