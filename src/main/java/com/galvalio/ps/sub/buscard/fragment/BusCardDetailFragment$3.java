/*
 * Opens the card's help page in a web view launched through the common service, with
 * BusCardExManager.RightViewCreator supplying the title bar's right view. The fragment lists this
 * as its second fixed popup-menu entry. onClick wraps the action in a trace enter/exit pair and
 * passes the dispatcher a closure over this listener, the view and a JoinPoint built from the
 * static part set up once per class.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.buscard.util.BusCardUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$3
        implements View.OnClickListener {


    static final void handleClick(BusCardDetailFragment$3 listener, View v, JoinPoint clickPoint) {
        // The launcher is created from the host activity rather than the context, and the help URL
        // is built from cardData alone.
        ServiceProvider.getCommonService()
                .createWebLauncher(listener.fragment.getActivity()).setUrl(BusCardUrls.buildCardHelpUrl(listener.fragment.cardData))
                .setRightViewCreator(new BusCardExManager.RightViewCreator())
                .launch();
    }
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$3(BusCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    final BusCardDetailFragment fragment;
    static {
        initPointcut();
    }

    /**
     * Runs once, from the static block; every click on any instance of this listener reuses the
     * resulting static part.
     */
    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$3.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$2", "android.view.View", "v", "", "void"), 102);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetailThirdClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}
