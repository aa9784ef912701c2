/*
 * Handles a tap on one popular-brand logo cell. onClick wraps the work in NBSEventTraceEngine
 * enter and exit calls, builds an AspectJ join point from the static part prepared when the class
 * is initialized, and passes EventDispatcher.aroundClick a BigBrandHotItemClickClosure that holds
 * this listener, the view and the join point. When the dispatcher runs that closure, handleClick
 * records a statistic for the brand id and opens BrandDetailsActivity with the brand's name and
 * id.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandPopularityItemClickListener implements  View.OnClickListener{
    final BigBrandPopularityItemController controller;
    /**
     * The brand shown in the tapped cell. handleClick reads its id and name, so each cell needs
     * its own listener instance.
     */
    final BigBrandResultModel.BigBrandDataModel.BigBrandHotItemModel model;

    BigBrandPopularityItemClickListener(BigBrandPopularityItemController controller, BigBrandResultModel.BigBrandDataModel.BigBrandHotItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The actual handling runs through the event dispatcher's around advice
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher
                    .getInstance()
                    .aroundClick(
                            new BigBrandHotItemClickClosure(new Object[]{BigBrandPopularityItemClickListener.this, view, joinPoint})
                            .linkClosureAndJoinPoint( 69648 )
                    );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, checked ones included, so a failure
            // inside the dispatcher or handleClick reaches the caller as it was thrown.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BigBrandPopularityItemClickListener viewController, View view, JoinPoint joinPoint){
        BrandStatHelper.trackBrandFamousLogoPic(viewController.model.getBrandId());
        BrandDetailsActivity.launch(view.getContext(), viewController.model.getBrandName(), viewController.model.getBrandId());
    }

    /**
     * Filled once by the static initializer below, so it is set before any instance can receive a
     * click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("BigBrandPopularityItemViewController.java", BigBrandPopularityItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BigBrandPopularityItemViewController$2", "android.view.View", "v", "", "void"), 65);
    }
    static {
        initJoinPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
