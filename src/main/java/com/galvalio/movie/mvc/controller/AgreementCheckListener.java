/*
 * Toggles the agreement checkbox and enables or greys out the buy button to match. onClick reports
 * the click to NBSEventTraceEngine and builds an AspectJ join point from the static part. It then
 * hands an AgreementCheckAspect closure to EventDispatcher.aroundClick, and proceeding that
 * closure runs onAgreementCheck. The static part is filled by the class initializer, so it exists
 * before any instance can be clicked.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AgreementCheckListener implements android.view.View.OnClickListener{
    /**
     * Shared by every instance; set once by initStaticPart and read by each onClick to build the
     * join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final EquityCardBuyController controller;
    final ImageView agreementView;
    final TextView buyView;

    AgreementCheckListener(EquityCardBuyController controller, ImageView agreementView, TextView buyView) {
        this.controller = controller;
        this.agreementView = agreementView;
        this.buyView = buyView;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // The Object[] order (listener, view, join point) must match the casts in
            // AgreementCheckAspect.run, or run fails with a ClassCastException.
            EventDispatcher.getInstance().aroundClick(new AgreementCheckAspect(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throw skips this exit call and
            // goes straight to sneakyThrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only gives the catch block a statement
            // that ends it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Flips the checkbox first and then reads the new state. For example, selected becomes
     * unselected, so the button gets the fc_7e7e82 background and is disabled. The join point
     * argument is not read.
     */
    static final void onAgreementCheck(AgreementCheckListener listener, View v, JoinPoint joinPoint) {
        listener.agreementView.setSelected(!listener.agreementView.isSelected());
        if (listener.agreementView.isSelected()) {
            listener.buyView.setBackgroundResource(R.color.fc_ff4e5a);
            listener.buyView.setEnabled(true);
        } else {
            listener.buyView.setBackgroundResource(R.color.fc_7e7e82);
            listener.buyView.setEnabled(false);
        }
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("EquityCardBuyController.java", AgreementCheckListener.class);
        // Describes onClick(View) returning void as a method-execution join point, attributed to
        // EquityCardBuyController.java and the declaring type named in the signature.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.EquityCardBuyController$3", "android.view.View", "v", "", "void"), 69);
    }

    // Rethrows whatever the around advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
