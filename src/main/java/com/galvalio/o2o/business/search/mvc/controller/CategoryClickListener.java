/*
 * Handles clicks on a category option in the search header. onClick records trace events, builds a
 * join point from the static part prepared at class load and hands a CategoryClickClosure to
 * ClickAspect's around advice. runClick does the actual work and runs only when that advice
 * invokes the closure: it stores the category, notifies the controller's listener and logs the
 * category id.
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
class CategoryClickListener implements View.OnClickListener{
final AppSearchHeaderOptionItemController controller;
    final long categoryId;
    final String categoryName;
    CategoryClickListener(AppSearchHeaderOptionItemController controller , long categoryId, String categoryName)
    {
        this.controller =controller;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
    final static void runClick(CategoryClickListener  obj, View v, JoinPoint thisJoinPoint) {
        {
        	// SearchCondition is updated before the listener is called, so it already holds the
        	// new category when the listener runs.
        	SearchCondition.getInstance().setCategory(obj.categoryId, obj.categoryName);
            if (obj.controller.listener != null || obj.controller.listener != null) {
                obj.controller.listener.onOptionSelected(obj.categoryName);
            }
            SearchStatistics.trackCategory(String.valueOf(obj.categoryId));
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new CategoryClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only if aroundClick returns normally. A throwable skips this call and leaves
            // through rethrow unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable pass through onClick, which declares
        // none. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Runs after the field's null initializer above, because static initializers run in
        // textual order. If it were moved above the field, its assignment would be overwritten
        // with null.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchHeaderOptionItemController.java", CategoryClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchHeaderOptionItemController$2", "android.view.View", "v", "", "void"), 79);
    }


}
