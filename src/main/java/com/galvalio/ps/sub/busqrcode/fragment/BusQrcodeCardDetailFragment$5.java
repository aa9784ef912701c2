/*
 * Handles clicks on the record item by opening the consumption records screen, routed through the
 * method-weaving aspect like the page's other listeners. onClick records trace entry and exit,
 * creates a join point from the class-level static part, and wraps listener, view and join point
 * in a closure for MethodWeaveAspect. onClickBody turns the fragment's card number, type and
 * loaded card data into a transfer model and passes it to the router with the "consumption" tag.
 * Any throwable is rethrown unchanged.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.aspect.MethodWeaveAspect;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeCardDataUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCardDetailFragment$5 implements View.OnClickListener {
    /**
     * Built once in the static initializer; all clicks share it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * onClickBody reads cardNo, cardType and cardData from this fragment when the click runs.
     */
    final BusQrcodeCardDetailFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCardDetailFragment.java",
                BusQrcodeCardDetailFragment$5.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment$2",
                "android.view.View", "view", "", "void"), 154);
    }

    BusQrcodeCardDetailFragment$5(BusQrcodeCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    //点击的实际逻辑，由切面闭包回调
    static final void onClickBody(BusQrcodeCardDetailFragment$5 listener, View view, JoinPoint clickJoinPoint) {
        // Unlike the limit and query listeners, this one does not check isCardDataMissing, so
        // cardData is passed even while it is still null before the first successful load.
        BusQrcodeTransCardDataModel model = BusQrcodeCardDataUtil.buildTransCardData(listener.fragment.cardNo,
                listener.fragment.cardType, listener.fragment.cardData);
        // The "consumption" string is passed to the router together with the model built above.
        BusQrcodeRouter.launchRecords(listener.fragment.getActivity(), model, "consumption");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is both this and target, and the view is the single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            MethodWeaveAspect aspect = MethodWeaveAspect.aspectOf();
            Object[] args = {this, view, clickJoinPoint};
            // The args order must match onClickBody's parameter order.
            aspect.MethodWeaveClick(new ConsumptionRecordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without wrapping it and without a
        // checked declaration.
        throw (T) thrown;
    }
}
