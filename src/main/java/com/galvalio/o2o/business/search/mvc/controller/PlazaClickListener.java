/*
 * Handles clicks on a plaza option in the search header. onClick records trace events, builds a
 * join point and passes a PlazaClickClosure to ClickAspect's around advice, so runClick runs only
 * if the advice invokes the closure. runClick stores the plaza id and name in SearchCondition,
 * notifies the controller's listener with the name and logs the event.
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
class PlazaClickListener implements View.OnClickListener{
    final AppSearchHeaderOptionItemController controller;
    final long plazaId;
    final String plazaName;
    PlazaClickListener(AppSearchHeaderOptionItemController controller ,long plazaId , String plazaName)
    {
        this.controller = controller;
        this.plazaId = plazaId;
        this.plazaName = plazaName;
    }
    final static void runClick(PlazaClickListener  obj, View v, JoinPoint thisJoinPoint) {

        {
            // The plaza is stored before the listener is notified, so the listener runs with the
            // new plaza already in place.
            SearchCondition.getInstance().setPlaza(obj.plazaId, obj.plazaName);
            if (obj.controller.listener != null) {
                obj.controller.listener.onOptionSelected(obj.plazaName);
            }
            // Unlike the other header options, this statistics call takes no argument.
            SearchStatistics.trackSearchCircle();
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new PlazaClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped if aroundClick throws; the throwable then leaves unchanged through rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass out of onClick unwrapped.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Must follow the joinPoint declaration, because static initializers run in textual order
        // and the field's null initializer would otherwise replace the value.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchHeaderOptionItemController.java", PlazaClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchHeaderOptionItemController$1", "android.view.View", "v", "", "void"), 56);
    }


}
