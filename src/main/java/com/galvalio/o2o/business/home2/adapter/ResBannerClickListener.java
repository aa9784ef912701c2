/*
 * Handles a banner click by routing its link through AdvertiseUrlProcessor and then notifying the
 * adapter's ResItemListener. onClick brackets the work with NBSEventTraceEngine enter and exit
 * hooks, builds a JoinPoint from the static part prepared once in the class initializer, and
 * passes the listener, View and JoinPoint, wrapped in a ResAdapterClickClosure, to
 * EventDispatcher.aroundClick. Binder, model and detail are fixed when HomeResBinder.bind creates
 * the listener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.HomeResDetailModel;
import com.galvalio.o2o.business.home2.model.HomeResModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * Click listener for the banner View, shows the creation content if has link.
 *
 *
 */
@NBSInstrumented
class ResBannerClickListener implements View.OnClickListener {
    /**
     * The binder is the path back to the owning ResAdapter, read on each click.
     */
    final ResAdapter.HomeResBinder binder;
    final HomeResModel model;
    final HomeResDetailModel detail;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResAdapter.java", ResBannerClickListener.class);
        // Built once when the class loads and reused by every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.ResAdapter$ResController$2", "android.view.View", "v", "", "void"), 66);
    }

    ResBannerClickListener(ResAdapter.HomeResBinder binder, HomeResModel model, HomeResDetailModel detail){
        this.binder = binder;
        this.model = model;
        this.detail = detail;
    }

    /**
     * Commercial models pass false as the last processUrlSort argument and others pass true; link
     * type and content come from the creation chosen in bind. The adapter's listener is looked up
     * at click time, so one set after binding still receives onResClicked.
     */
    static final void handleLinkClick(ResBannerClickListener clickListener, View v, JoinPoint statJp){
        if(clickListener.model.isCommercial()){
            AdvertiseUrlProcessor.getInstance().processUrlSort(
                    v.getContext(), 
                    clickListener.detail.getCreationLinkType(), 
                    clickListener.detail.getCreationLinkContent(), 
                    false);
        }else{
            AdvertiseUrlProcessor.getInstance().processUrlSort(
                    v.getContext(), 
                    clickListener.detail.getCreationLinkType(), 
                    clickListener.detail.getCreationLinkContent(), 
                    true);
        }
        if(clickListener.binder.getAdapter().listener != null){
            clickListener.binder.getAdapter().listener.onResClicked(clickListener.model);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint statJp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] {this, v, statJp};
            dispatcher.aroundClick(new ResAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow's unchecked generic cast lets any Throwable, checked or not, leave onClick
            // as it is, without being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
