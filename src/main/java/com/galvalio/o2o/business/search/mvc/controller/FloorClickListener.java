/*
 * Handles clicks on a floor option in the search header. onClick records trace events, builds a
 * join point and passes a FloorClickClosure to ClickAspect's around advice, so runClick runs only
 * if that advice invokes the closure. runClick stores the floor as the sub-category, notifies the
 * controller's listener with the floor name and logs that name.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.o2o.business.search.click.SearchCondition;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FloorClickListener implements View.OnClickListener{
    final AppSearchHeaderOptionItemController controller;
    final long storeZ;
    final String fname;
    FloorClickListener(AppSearchHeaderOptionItemController controller , long storeZ , String fname)
    {
        this.controller =controller;
        this.storeZ = storeZ;
        this.fname = fname;
    }
    final static void runClick(FloorClickListener obj, View v, JoinPoint thisJoinPoint) {
        {
            // storeZ goes into the sub-category slot, the value bindItem compares floor items
            // against. It is set before the listener runs, so the listener sees the new floor.
            SearchCondition.getInstance().setSubCategory(obj.storeZ, obj.fname);
            if (obj.controller.listener != null) {
                obj.controller.listener.onOptionSelected(obj.fname);
            }
            SearchStatistics.trackStoreFloor(obj.fname);
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new FloorClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws; the throwable then propagates unchanged through
            // rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked Throwables escape onClick without wrapping. The return
        // type only lets the caller write throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Must stay after the joinPoint declaration: static initializers run in textual order, and
        // the earlier null initializer would otherwise overwrite the assignment.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchHeaderOptionItemController.java", FloorClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchHeaderOptionItemController$3", "android.view.View", "v", "", "void"), 104);
    }


}
