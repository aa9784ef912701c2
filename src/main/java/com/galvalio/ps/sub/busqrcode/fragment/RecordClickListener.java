/*
 * Opens the card's recharge records from the title bar's right-hand text. handleClick builds a
 * transfer card data model from the fragment's card number, card type and recharge info, then
 * launches the records screen with the "recharge" tag. onClick does not call it itself. It wraps
 * this listener, the view and an AspectJ join point from the class-level static part into an array
 * for the EventDispatcher's aroundClick, with the NBS trace calls on either side.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeCardDataUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecordClickListener implements View.OnClickListener {
    /**
     * Set once by the static block and shared across instances.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final BusQrcodeRechargeMainFragment fragment;

    RecordClickListener(BusQrcodeRechargeMainFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRechargeMainFragment.java", RecordClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeMainFragment$1", "android.view.View",
                "view", "", "void"), 92);
    }

    static final void handleClick(RecordClickListener listener, View view, JoinPoint joinPoint) {
        // rechargeInfo is passed as it stands, so a tap before the info request succeeds hands
        // over null.
        BusQrcodeTransCardDataModel cardData = BusQrcodeCardDataUtil.buildTransCardData(listener.fragment.cardNo,
                listener.fragment.cardType, listener.fragment.rechargeInfo);
        BusQrcodeRouter.launchRecords(listener.fragment.getActivity(), cardData, "recharge");
    }

    @Override
    public void onClick(View view) {
        // A throwable from the dispatch, checked or not, is rethrown unchanged by sneakyRethrow,
        // and onClickEventExit is not called in that case.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArray = new Object[]{this, view, joinPoint};
            eventDispatcher.aroundClick(new ContainerClickClosure(objArray).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
