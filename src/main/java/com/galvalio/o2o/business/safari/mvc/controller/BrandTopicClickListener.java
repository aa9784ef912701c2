/*
 * Handles a tap on a brand-recommendation row by opening the brand's topic page in the H5
 * container for the hosting activity. onClick does not navigate itself. It reports the click to
 * the NBS trace engine and builds an AspectJ JoinPoint from the static part prepared when the
 * class loads. It then hands EventDispatcher.aroundClick a ClickAdvice closure that carries this
 * listener, the view and that join point. When that closure runs, it calls _onClick, which looks
 * up the activity and starts the page for the model's id.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.safari.model.BrandRcmdListItemModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandTopicClickListener implements View.OnClickListener {
    /**
     * Both fields are fixed at construction; _onClick reads the model through the listener
     * instance it receives, not through this.
     */
    final BrandRcmdListItemController controller;
    final BrandRcmdListItemModel model;

    BrandTopicClickListener(BrandRcmdListItemController controller, BrandRcmdListItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Actual click handling, invoked through ClickAdvice
    static final void _onClick(BrandTopicClickListener listener, View v, JoinPoint clickJoinPoint) {
        // The activity is found from the clicked view, and the URL comes from the model id
        // captured when the listener was created.
        Activity ac = ActivityUtils.findActivity(v);

        H5Service.getH5Service()
                .with(ac)
                .setUrl(H5Pages.BRAND_TOPIC.getUrl(listener.model.getId()))
                .start();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Combines the static part with this listener as target and this, and with the view as
            // the argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order here (listener, view, join point) must match the indexes ClickAdvice.run
            // reads.
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.aroundClick(new ClickAdvice(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static block that sets this field must stay below the declaration: static initializers
     * run in textual order, so a block placed above would be overwritten by this null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandRcmdListItemController.java", BrandTopicClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.safari.mvc.controller.BrandRcmdListItemController$1", "android.view.View", "v", "", "void"), 37);
    }


    static {
        initJoinPoints();
    }

}
