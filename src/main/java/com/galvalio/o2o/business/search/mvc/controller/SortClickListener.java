/*
 * Handles clicks on a sort option in the search header. onClick records trace events, builds a
 * join point and passes a SortClickClosure to ClickAspect's around advice, so runClick runs only
 * if the advice invokes the closure. runClick stores the sort type, notifies the controller's
 * listener with the option text and logs the sort value.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.o2o.business.search.click.SearchCondition;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.type.AppSortType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SortClickListener implements View.OnClickListener{
    final AppSearchHeaderOptionItemController controller;
    final AppSortType sortType;
    final String text;
    /**
     * The sort value computed in bindItem for the controller's queryType at bind time. Here it is
     * used only for statistics.
     */
    final String value;
    SortClickListener(AppSearchHeaderOptionItemController controller , AppSortType sortType, String text, String value)
    {
        this.controller = controller;
        this.sortType = sortType;
        this.text = text;
        this.value = value;
    }
    final static void runClick(SortClickListener obj, View v, JoinPoint thisJoinPoint) {
        {
        	// The sort type, not the value, is stored. It is set before the listener runs, so the
        	// listener sees the new sort.
        	SearchCondition.getInstance().setSortType(obj.sortType);
            if (obj.controller.listener != null) {
                obj.controller.listener.onOptionSelected(obj.text);
            }
            SearchStatistics.trackSort(obj.value);
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new SortClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws; the throwable then propagates through rethrow
            // without wrapping.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked Throwables leave onClick unwrapped. The return type only
        // lets the caller write throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Kept after the joinPoint declaration: static initializers run in textual order, so an
        // earlier position would let the field's null initializer erase the value.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchHeaderOptionItemController.java", SortClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchHeaderOptionItemController$4", "android.view.View", "v", "", "void"), 127);
    }


}
