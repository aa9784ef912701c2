package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for a brand row. The work is in onItemClick, which onClick hands to the event aspect
 * wrapped in a closure.
 */
@NBSInstrumented
class BrandItemClickListener implements View.OnClickListener {

    final MyLikeBrandModel.MyLikeBrandItemModel item;
    final MyLikeBrandController controller;

    BrandItemClickListener(final MyLikeBrandController myLikeBrandController, final MyLikeBrandModel.MyLikeBrandItemModel item) {
        this.controller = myLikeBrandController;
        this.item = item;
    }

    /**
     * Built once in the static block and shared as the static part of every join point this class
     * makes.
     */
    private static JoinPoint.StaticPart pointcut;
    static {
        Factory factory = new Factory("MyLikeBrandController.java", BrandItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeBrandController$1", "android.view.View", "v", "", "void"), 50);
    }

    // Click body, run by the event aspect through BrandClickClosure2.
    static final void onItemClick( BrandItemClickListener brandItemClickListener, View v, JoinPoint joinPoint) {
        MyLikeBrandModel.MyLikeBrandItemModel clickedItem;

        clickedItem = brandItemClickListener.item;
        // Opens the brand details first, then records the click.
        BrandDetailsActivity.start(v.getContext(), clickedItem.getBrandNameZh(), clickedItem.getBrandId());
        BrandStatHelper.trackLikeBrandClick(clickedItem.getBrandId());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The body runs only if the dispatcher invokes the closure's run.
            dispatcher.aroundOnClick(new BrandClickClosure2(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included. The unchecked cast to T removes the
     * need for a throws clause. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
