/*
 * A click listener for the QR code of an info card. It keeps the container and card model that
 * were current when it was created, and handleClick forwards them to the container's shareCard.
 * onClick reports entry and exit to the click-trace engine and builds an AspectJ join point from
 * the static part made in the class initializer. It then passes a closure holding the listener,
 * view and join point to EventDispatcher's aroundClick. Any Throwable is rethrown unchanged.
 */
package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandMemberCardInfoContainer$1 implements View.OnClickListener {
    /**
     * Captured when the card is bound; each click acts on this model even if the container is
     * later bound to another one.
     */
    final BrandMemberCardInfoContainer container;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;

    BrandMemberCardInfoContainer$1(BrandMemberCardInfoContainer container,
                                   BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        this.container = container;
        this.model = model;
    }

    /**
     * Run once from the static initializer; the static part records onClick's signature so that
     * each click's join point can refer to it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandMemberCardInfoContainer.java", BrandMemberCardInfoContainer$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.galvalio.brand.brand.mvc.view.BrandMemberCardInfoContainer$1",
                "android.view.View", "v", "", "void"), 176);
    }

    /**
     * Click body: shares the captured model through the container, ignoring the view and join
     * point.
     */
    static final void handleClick(BrandMemberCardInfoContainer$1 listener,
                                  View view, JoinPoint joinPoint) {
        listener.container.shareCard(listener.model);
    }

    /**
     * Java runs static initializers in textual order, so this null is assigned first and the
     * static block below then sets the real value; moving the block above this line would leave
     * the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandMemberCardInfoContainerClickClosure1(new Object[]{this, v, joinPoint}).
                    linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
