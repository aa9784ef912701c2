/*
 * Click handler for a CMS article row. onClick reports entry and exit to the NBS event trace
 * engine and builds an AspectJ join point for the click. It then gives EventDispatcher.aroundClick
 * a closure whose run calls handleClick, which routes to the article's href. The static join point
 * part is built once in the static initializer, before any click can occur.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class CmsItemClickListener implements View.OnClickListener {
    // Static join point of the woven onClick method
    private static JoinPoint.StaticPart clickJoinPoint;
    final CmsItemBinder binder;
    final CategoryItemModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CmsItemController.java", CmsItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.classify.CmsItemController$1", "android.view.View", "v", "", "void"), 38);
    }

    CmsItemClickListener(CmsItemBinder binder, CategoryItemModel model) {
        this.binder = binder;
        this.model = model;
    }

    /**
     * The parameter named model is the listener itself. The route target is read from its model's
     * article at click time, so changes made to the article after binding are seen.
     */
    final static void handleClick(CmsItemClickListener model, View view, JoinPoint jJoinPoint) {
        FFanRouter.route(view.getContext(), model.model.article.href);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint fenceJPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] argsObj = {this, v, fenceJPoint};
            eventDispatcher.aroundClick(new CmsItemClickClosure(argsObj).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, passes out unchanged through rethrowUnchecked.
            // onClickEventExit is skipped when this happens.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
