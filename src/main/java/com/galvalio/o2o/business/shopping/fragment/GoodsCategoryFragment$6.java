/*
 * Click listener on the "all" text of a second-level category that has no third-level tags.
 * onClick brackets the click with NBSEventTraceEngine enter and exit calls and builds an AspectJ
 * join point from the static part prepared at class load. It passes the listener, view and join
 * point to a GoodsCategory6ClickAdvice given to EventDispatcher.aroundClick. handleClick opens the
 * goods list filtered by the second-level category and its parent.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsCategoryFragment$6 implements View.OnClickListener
{
    final GoodsCategoryFragment fragment;
    final GoodsSecondCategoryModel secondModel;

    GoodsCategoryFragment$6(GoodsCategoryFragment fragment, GoodsSecondCategoryModel secondModel)
    {
        this.fragment = fragment;
        this.secondModel = secondModel;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Array order is listener, view, join point; any throwable is passed on unchanged
            // through rethrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object aobj[] = new Object[3];
            aobj[0] = this;
            aobj[1] = view;
            aobj[2] = joinPoint;
            eventDispatcher.aroundClick((new GoodsCategory6ClickAdvice(aobj)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(GoodsCategoryFragment$6 listener, View view, JoinPoint joinPoint)
    {
        // The parent link comes from linkCategoryParents; the click is logged through
        // trackFirstLevelClick with the second-level model's name and id.
        listener.fragment.openGoodsList(listener.secondModel.getParentCategory(), listener.secondModel, null);
        listener.fragment.trackFirstLevelClick(
        listener.secondModel.getName(), listener.secondModel.getId() + "");
    }

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("GoodsCategoryFragment.java", GoodsCategoryFragment$6.class);
        joinPointStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.GoodsCategoryFragment$6", "android.view.View", "v", "", "void"), 280);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast leaves the throwable as it is; the return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static 
    {
        // Runs at class load, so joinPointStaticPart is set before any onClick.
        initJoinPoints();
    }
}
