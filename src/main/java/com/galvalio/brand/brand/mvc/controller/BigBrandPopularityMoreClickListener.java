/*
 * Handles a tap on the "more" link of the popular-brands block. onClick wraps the work in
 * NBSEventTraceEngine enter and exit calls, builds a join point from the class-level static part,
 * and passes EventDispatcher.aroundClick a BigBrandPopularityClickClosure that holds this
 * listener, the view and the join point. When the dispatcher runs the closure, handleClick records
 * a statistic and opens the brand list screen.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandListActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandPopularityMoreClickListener implements  View.OnClickListener{
    final BigBrandPopularityItemController controller;

    BigBrandPopularityMoreClickListener(BigBrandPopularityItemController controller) {
        this.controller = controller;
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
                            new BigBrandPopularityClickClosure(new Object[]{BigBrandPopularityMoreClickListener.this, view, joinPoint})
                            .linkClosureAndJoinPoint( 69648 )
                    );
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike pass through rethrow unchanged to the caller
            // of onClick.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BigBrandPopularityMoreClickListener viewController, View view, JoinPoint joinPoint){
        BrandStatHelper.trackBrandFamousLogoMore();
        // Opens BrandListActivity with the fixed "six_cateids" argument. The tapped view only
        // supplies the Context.
        BrandListActivity.launch(view.getContext(), "six_cateids");
    }

    /**
     * Set by the static initializer below before any click can reach onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("BigBrandPopularityItemViewController.java", BigBrandPopularityMoreClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.controller.BigBrandPopularityItemViewController$1", "android.view.View", "v", "", "void"), 38);
    }
    static {
        initJoinPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
