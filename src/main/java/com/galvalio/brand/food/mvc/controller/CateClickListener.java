/*
 * Handles a tap on one category icon of the multi-icon food page. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls, builds an AspectJ join point from the static part made
 * once in the static block, and hands a FoodMultiIconsClickClosure to EventDispatcher.aroundClick.
 * The run method of that closure calls handleClick, which opens FoodSearchActivity with the
 * category id and then asks the controller to record the category statistic.
 */
package com.galvalio.brand.food.mvc.controller;

import android.os.Bundle;
import android.view.View;

import com.galvalio.brand.food.activity.FoodSearchActivity;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CateClickListener implements View.OnClickListener{

    /**
     * Set by the static initializer before any instance exists, so it is already filled when
     * onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final FoodMultiIconsPageItemViewController controller;

    final FoodHomeCatesModel model;

    final FoodMultiIconsPageItemView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMultiIconsPageItemViewController.java", CateClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.FoodMultiIconsPageItemViewController$1",
                        "android.view.View", "v", "", "void"), 31);
    }

    CateClickListener(FoodMultiIconsPageItemViewController controller, FoodHomeCatesModel model, FoodMultiIconsPageItemView view) {
        this.controller = controller;
        this.model = model;
        this.view = view;
    }

    // 点击的实际处理，由切面闭包回调
    static final void handleClick(CateClickListener listener, View v, JoinPoint joinPoint) {
        // The bundle carries only the category id under the key search_cate_biz_id.
        Bundle searchBundle = new Bundle();
        searchBundle.putString("search_cate_biz_id", listener.model.getCategoryId());
        FoodSearchActivity.start(listener.view.getContext(), searchBundle);
        // Statistics are recorded after the search screen is started. navigateToCategory calls
        // equals on the name, so getCateName must not return null here.
        listener.controller.navigateToCategory(listener.view.getContext(), listener.model.getCateName());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order this, v, joinPoint must match the casts of state[0], state[1] and
            // state[2] in FoodMultiIconsClickClosure.run, or run fails with a ClassCastException.
            EventDispatcher.getInstance().aroundClick(
                    new FoodMultiIconsClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
            // onClick needs no throws clause.
            throw sneakyThrow(thrown);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
