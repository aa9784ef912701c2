/*
 * Click listener for a food item row. onClick builds a JoinPoint from a static part prepared once
 * at class load, packs itself, the view and that JoinPoint into a FoodItemClickClosure, and passes
 * the closure to EventDispatcher.aroundClick between the NBS trace enter and exit calls. The
 * closure's run calls back into openMerchantPage, which routes to the merchant page for the model
 * captured at bind time and then records a laboratory stats event.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.net.Uri;
import android.view.View;

import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodItemModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodItemController$1 implements View.OnClickListener {
    final FoodItemModel model;
    final FoodItemController controller;

    /**
     * Shared by every instance: built once in the static block and reused for each click's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        Factory factory = new Factory("FoodItemController.java", FoodItemController$1.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FoodItemController$1", "android.view.View", "v", "", "void"), 41);
    }

    FoodItemController$1(FoodItemController controller, FoodItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Reached only through FoodItemClickClosure.run, so it executes only if aroundClick runs the
     * closure; the store id comes from the model captured when the row was bound, and the context
     * comes from AppContextHolder rather than from the view.
     */
    static final void openMerchantPage(FoodItemController$1 listener, View v, JoinPoint joinPoint) {
        Uri uri = Uri.parse("exampleapp://app/merchant?storeid=" + listener.model.getId());
        FFanRouter.route(AppContextHolder.getContext(), uri);
        LaboratoryStats.trackAiFunction(ResourceUtils.getString(R.string.voice_aide_event_food));
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            // The array order listener, view, JoinPoint must match the casts in
            // FoodItemClickClosure.run, or run fails with a ClassCastException.
            EventDispatcher.getInstance().aroundClick(new FoodItemClickClosure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Because onClickEventExit sits inside the try, a throwable from aroundClick skips the
            // exit call and is rethrown unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
