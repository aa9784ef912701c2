/*
 * Click listener for the description toggle. onClick builds a join point from a static part
 * prepared once in the static initializer and hands a closure over it to the EventDispatcher
 * singleton, between enter and exit calls to the click trace engine. onClickAdvice holds the
 * click's effect: it expands or collapses the outer view, records the brand and city on the shared
 * EventLogIds, then tracks a legacy statistics event.
 */
package com.galvalio.brand.brand.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandDetailDescriptionViewClosure implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BrandDetailDescriptionView outer;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BrandDetailDescriptionView.java",
                BrandDetailDescriptionViewClosure.class);
        // Built once, when the class is loaded. The strings describe the onClick method that the
        // join point stands for.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandDetailDescriptionView$1", "android.view.View",
                "v", "", "void"), 61);
    }

    BrandDetailDescriptionViewClosure(BrandDetailDescriptionView brandDetailDescriptionView) {
        this.outer = brandDetailDescriptionView;
    }

    /**
     * Takes the same three values, in the same order, that onClick puts into closureArgs.
     */
    static final void onClickAdvice(BrandDetailDescriptionViewClosure surrogate, View view, JoinPoint joinPoint) {
        surrogate.outer.toggleExpanded();
        EventLogIds eventLogIds = EventLogIds.getInstance();
        eventLogIds.setBrandId(surrogate.outer.brandId);
        eventLogIds.setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRANDCollection_introduction");
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // 点击交由事件切面处理
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            dispatcher.dispatch(new BrandDetailDescriptionClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            // Reached only when dispatch returns normally; a throw skips this exit call and goes
            // straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The erased generic cast lets any Throwable, checked or not, be rethrown without a throws
     * clause. The method never returns, so the throw around its call in onClick exists only to end
     * that path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
