/*
 * Handles clicks on the unbind entry of the more menu. A click is traced, wrapped in an AspectJ
 * join point and routed through the dispatcher's around-click advice in a closure that holds the
 * listener, the view and the join point. onUnbindClick reports an unbind event for the current
 * card, shows the fragment's confirmation dialog and closes the popup. The unbind request itself
 * is sent only later, from that dialog's button handler.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$3 implements View.OnClickListener {
    /**
     * The owning fragment; supplies cardTypeInfo for the event and the confirm dialog and popup
     * used on click.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$3(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick3Closure(new Object[] {
                    this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Set by the static block below, which runs after this null initializer in textual order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$3.class);

        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$11",
                "android.view.View", "view", "", "void"), 328);
    }

    static final void onUnbindClick(OnlineShCardDetailFragment$3 listener, View view, JoinPoint joinPoint) {
        // The record name and the node id are different strings, and both are sent as given along
        // with the card's type and number.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_UNBUND")
                                                                 .setBusinessType(listener.fragment.cardTypeInfo.getCardType())
                                                                 .setCardNo(listener.fragment.cardTypeInfo.getCardNo())
                                                                 .setNodeId("APP_PTC_ORE_SH_UNBIND"));
            // showUnbindConfirm only opens the dialog; unbindCard runs only when a non-positive
            // button of that dialog is chosen.
            listener.fragment.showUnbindConfirm();
            listener.fragment.moreMenuWindow.dismiss();
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the caught throwable unchanged; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
