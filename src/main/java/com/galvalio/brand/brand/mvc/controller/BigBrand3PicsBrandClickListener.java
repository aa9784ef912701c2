/*
 * Opens the brand details screen for one brand tile and records a list-guide statistic. onClick
 * brackets the work with NBSEventTraceEngine enter and exit calls and builds an AspectJ join
 * point. It then hands a BigBrand3PicsBrandClickClosure to EventDispatcher.aroundClick, and the
 * closure's run calls handleClick, which does the launch and the tracking.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrand3PicsBrandClickListener implements OnClickListener {

	/**
	 * Set once by the static initializer below, before any onClick can run; every join point built
	 * in onClick reuses it.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final BigBrandItem3PicsController controller;
	
	final BigBrandItemBrandModel model;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BigBrandItemBrand3PicsController.java", BigBrand3PicsBrandClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BigBrandItemBrand3PicsController$1",
						"android.view.View", "v", "", "void"), 30);
	}

	/**
	 * Takes the Context from the clicked view and the brand name and id from the bound model. It
	 * launches first and then tracks the same brand id.
	 */
	static final void handleClick(final BigBrand3PicsBrandClickListener listener, View v, JoinPoint jp) {
        BrandDetailsActivity.launch(v.getContext(), listener.model.getBrandName(), listener.model.getBrandId());
        BrandStatHelper.trackListGuide(listener.model.getBrandId());
	}

	BigBrand3PicsBrandClickListener(BigBrandItem3PicsController controller,BigBrandItemBrandModel model) {
		this.controller = controller;
		this.model = model;
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is passed as both this and target, and the clicked view is the only
            // argument.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(
                    new BigBrand3PicsBrandClickClosure(new Object[] { this, v, jp })
                            .linkClosureAndJoinPoint(69648));
            // Skipped when the dispatch throws, because control goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included: T is inferred as an unchecked type
     * at the call site, so nothing is wrapped. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
