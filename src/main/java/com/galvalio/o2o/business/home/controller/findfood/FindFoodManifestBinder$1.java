/*
 * Handles clicks on the follow button of a food-list store card. onClick reports the click to the
 * NBS trace engine, builds a JoinPoint from the class's static part and gives a
 * FindFoodManifestClickClosure to EventDispatcher.aroundClick. When that closure runs, it calls
 * handleClick, which asks the binder to send a follow or unfollow request. The listener keeps the
 * binder, item and card view so the request's callback can update both the item and the button.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.galvalio.o2o.business.home.view.findfood.FindFoodManifestView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodManifestBinder$1 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order (listener, view, join point) must match the casts in
            // FindFoodManifestClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new FindFoodManifestClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the trace or dispatch calls is rethrown unchanged, so
            // onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }


	final FindFoodManifestBinder binder;

	final FindFoodManifestModel.Data.Item item;

	/**
	 * Passed on to toggleFollow so the response callback can change this card's button background.
	 */
	final FindFoodManifestView view;

    FindFoodManifestBinder$1(FindFoodManifestBinder arg1, FindFoodManifestModel.Data.Item arg2, FindFoodManifestView arg3) {
        this.binder = arg1;
        this.item = arg2;
        this.view = arg3;
    }

    static final void handleClick(FindFoodManifestBinder$1 listener, View v, JoinPoint joinPoint) {
        // isFollow 1 sends type 2 (unfollow), and any other value sends type 1 (follow). The item
        // is not changed here; it flips only after a successful response, so taps made before the
        // response arrives send the same type again.
        if(listener.item.isFollow == 1) {
            listener.binder.toggleFollow(listener.view, listener.item, 2);
        } else {
            listener.binder.toggleFollow(listener.view, listener.item, 1);
        }

    }

    /**
     * Set once by ajc$preClinit when the class is initialized.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("FindFoodManifestController.java", FindFoodManifestBinder$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.findfood.FindFoodManifestController$1", "android.view.View", "v", "", "void"), 54);
    }
    
    static {
    	ajc$preClinit();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
