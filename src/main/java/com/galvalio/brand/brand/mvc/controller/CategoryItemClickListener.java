/*
 * Handles a tap on a category cell by recording a statistics event and opening the category item
 * screen. onClick does not call the handler directly. It brackets the click with
 * NBSEventTraceEngine enter and exit calls and builds an AspectJ join point from the static part
 * prepared in the class initializer. It then gives EventDispatcher a CategoryItemClickClosure
 * holding the listener, the view and that join point. Any Throwable from this chain is rethrown
 * unchanged without being declared.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BigBrandItemActivity;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CategoryItemClickListener implements View.OnClickListener {

    /**
     * Built once by initStaticPart from the static initializer and shared by the join points of
     * every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The 1-based cell position string computed by BigBrandCategoryItemViewController, tracked
     * together with the category id.
     */
    final String position;
    final BigBrandResultModel.BigBrandDataModel.BigBrandCategorysItemModel model;
    /**
     * Supplies the Context used to start the activity.
     */
    final BigBrandCategoryItemView view;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BigBrandCategoryItemViewController.java", CategoryItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BigBrandCategoryItemViewController$1",
                "android.view.View", "v", "", "void"), 53);
    }

    CategoryItemClickListener(String position, BigBrandResultModel.BigBrandDataModel.BigBrandCategorysItemModel model, BigBrandCategoryItemView view) {
        this.position = position;
        this.model = model;
        this.view = view;
    }

    static final void handleClick(CategoryItemClickListener listener, View v, JoinPoint joinPoint) {
        // Tracking runs before navigation; model is used without a null check, which holds because
        // the controller creates this listener only for non-null categories.
        BrandStatHelper.trackBrandFamousCategoryPic(listener.position, listener.model.getCategoryId());
        BigBrandItemActivity.start(
                listener.view.getContext(), listener.model.getCateName(), listener.model.getCategoryId());
    }

    /**
     * 点击交由事件切面分发，再执行 handleClick
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The array order (listener, view, join point) is the state layout the closure reads
            // back.
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new CategoryItemClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不声明地抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape as if it were unchecked; the
        // RuntimeException return type only lets callers write throw rethrow(...), since the
        // method never returns.
        throw (T) thrown;
    }
}
