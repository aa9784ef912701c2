/*
 * Click listener on the first-level category title; it holds the fragment and the category it was
 * built for. onClick brackets the click with NBSEventTraceEngine enter and exit calls and builds
 * an AspectJ join point from the static part set at class load. It then passes the listener, view
 * and join point to a GoodsCategory3ClickAdvice, which goes to EventDispatcher.aroundClick.
 * handleClick opens the goods list for the whole first-level category and logs a level-1 click.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsCategoryFragment$3 implements View.OnClickListener
{
    final GoodsCategoryFragment fragment;
    final GoodsCategoryModel categoryModel;

    GoodsCategoryFragment$3(GoodsCategoryFragment fragment, GoodsCategoryModel categoryModel)
    {
        this.fragment = fragment;
        this.categoryModel = categoryModel;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Array order is listener, view, join point; any throwable from these steps is passed
            // on unchanged through rethrow.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object aobj[] = new Object[3];
            aobj[0] = this;
            aobj[1] = view;
            aobj[2] = joinPoint;
            eventDispatcher.aroundClick((new GoodsCategory3ClickAdvice(aobj)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(GoodsCategoryFragment$3 listener, View view, JoinPoint joinPoint)
    {
        // Null second and third levels make openGoodsList reset brand and sort in the filter; the
        // id becomes a string by concatenation, so id 12 is logged as "12".
        listener.fragment.openGoodsList(listener.categoryModel, null, null);
        listener.fragment.trackFirstLevelClick(
        listener.categoryModel.getName(), listener.categoryModel.getId() + "");
    }

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("GoodsCategoryFragment.java", GoodsCategoryFragment$3.class);
        joinPointStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.GoodsCategoryFragment$3", "android.view.View", "v", "", "void"), 210);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast leaves the throwable as it is; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static 
    {
        // Runs at class load, so joinPointStaticPart is set before any onClick.
        initJoinPoints();
    }
}
