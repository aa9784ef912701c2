/*
 * Handles clicks on the use button by opening the QR code for this card through the common
 * service's QR code service. Like the other detail listeners, onClick reports trace entry and
 * exit, builds a join point from a static part made once, and passes a closure with listener, view
 * and join point to MethodWeaveAspect. onClickBody passes the fragment's context, card type, card
 * number and 0 to openQrcode. Throwables are rethrown unchanged.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.aspect.MethodWeaveAspect;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCardDetailFragment$8 implements View.OnClickListener {
    /**
     * Made once in the static block; each click's join point derives from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Provides the context, cardType and cardNo used when the click runs.
     */
    final BusQrcodeCardDetailFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCardDetailFragment.java",
                BusQrcodeCardDetailFragment$8.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment$5",
                "android.view.View", "view", "", "void"), 191);
    }

    BusQrcodeCardDetailFragment$8(BusQrcodeCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    //点击的实际逻辑，由切面闭包回调
    static final void onClickBody(BusQrcodeCardDetailFragment$8 listener, View view, JoinPoint clickJoinPoint) {
        // This call uses getContext where the other listeners use getActivity. It needs only the
        // arguments, not loaded card data, but the button's enabled state comes from canUse in the
        // layout methods.
        ServiceProvider.getCommonService().getQrcodeService().openQrcode(listener.fragment.getContext(),
                listener.fragment.cardType, listener.fragment.cardNo, 0);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is this and target, and the view is the only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            MethodWeaveAspect aspect = MethodWeaveAspect.aspectOf();
            Object[] args = {this, view, clickJoinPoint};
            // The closure's array follows onClickBody's parameter order.
            aspect.MethodWeaveClick(new NeedFillUpNowClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the caught throwable is rethrown itself, and checked types need no
        // declaration.
        throw (T) thrown;
    }
}
