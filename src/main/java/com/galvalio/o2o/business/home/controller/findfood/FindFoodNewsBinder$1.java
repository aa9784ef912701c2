/*
 * Handles clicks on a food article card. onClick reports the click to the NBS trace engine, builds
 * a JoinPoint from the class's static part and gives a FindFoodNewsClickClosure to
 * EventDispatcher.aroundClick. When that closure runs, it calls handleClick, which routes to the
 * item's detail URL using the clicked view's context. It then records an article click under the
 * item id.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodNewsBinder$1 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order (listener, view, join point) must match the casts in
            // FindFoodNewsClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FindFoodNewsClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable is rethrown unchanged, so onClickEventExit is skipped for that click.
            throw sneakyThrow(throwable);
        }
    }


	final FindFoodNewsBinder binder;

	/**
	 * detailUrl and id are read when the click happens.
	 */
	final FindFoodModel.Data.Item item;

    FindFoodNewsBinder$1(FindFoodNewsBinder arg1, FindFoodModel.Data.Item arg2) {
        this.binder = arg1;
        this.item = arg2;
    }

    static final void handleClick(FindFoodNewsBinder$1 listener, android.view.View v, JoinPoint joinPoint) {
        // There is no debounce, so each click that reaches here routes again.
        FFanRouter.route(v.getContext(), listener.item.detailUrl);
        //发图文点击统计
        HomeTrackUtils.trackMomentArticleClick(listener.item.id);
    }

    /**
     * Set once by ajc$preClinit when the class is initialized.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("FindFoodNewsController.java", FindFoodNewsBinder$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.home.controller.findfood.FindFoodNewsController$1", "android.view.View", "v", "", "void"), 28);
    }

	static {
		ajc$preClinit();
	}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
