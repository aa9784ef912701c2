/*
 * Click listener shared by the QR code and the tip text of BusQrcodeShowView. Each click is
 * wrapped in a trace enter and exit pair and turned into an AspectJ join point. The click body is
 * then handed to EventDispatcher.aroundClick as a ClickJoinPointClosure, so the dispatcher decides
 * when the body runs. The body asks the view's presenter to refresh the code.
 */
package com.galvalio.ps.sub.busqrcode.mvp.View;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeShowView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    /**
     * Builds, once in the static initializer, the static join point that describes this onClick
     * method; every click reuses it.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("BusQrcodeShowView.java", BusQrcodeShowView$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.mvp.View.BusQrcodeShowView$1", "android.view.View", "view", "", "void"), 28);
    }

    static {
        BusQrcodeShowView$1.initStaticPart();
    }

    /**
     * The view whose presenter the click refreshes; its presenter must be set before the first
     * click.
     */
    final BusQrcodeShowView outer;

    BusQrcodeShowView$1(BusQrcodeShowView showView) {
        this.outer = showView;
    }

    // Original click body, run by the click aspect through ClickJoinPointClosure
    static final void onClickBody(BusQrcodeShowView$1 listener, View view, JoinPoint joinPoint) {
        listener.outer.presenter.refresh();
    }

    @Override
    public void onClick(View view) {
        try{
                NBSEventTraceEngine.onClickEventEnter(view,this);


                JoinPoint joinPoint;
        			joinPoint = Factory.makeJP(BusQrcodeShowView$1.staticPart, this, this, view);

            // The order here, listener then view then join point, is the order
            // ClickJoinPointClosure.run reads back.
            Object[] args = new Object[]{this, view, joinPoint};
            	final int closureFlags = 0x11010;

            EventDispatcher.getInstance().aroundClick(new ClickJoinPointClosure(args).linkClosureAndJoinPoint(closureFlags));
            NBSEventTraceEngine.onClickEventExit();
        }catch(Throwable thrown){
           	throw rethrow(thrown);

        }
    }
    /**
     * Throws the caught Throwable unchanged, checked ones included, without wrapping. The generic
     * cast is erased, so no checked exception has to be declared. On this path the exit trace call
     * is not reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T)thrown;
     }


}
