/*
 * Click listener on one third-level category tag; it holds the fragment and the second- and
 * third-level models it was built for. onClick brackets the click with NBSEventTraceEngine enter
 * and exit calls and builds an AspectJ join point from the static part prepared at class load. It
 * passes the listener, view and join point to a GoodsCategory5ClickAdvice given to
 * EventDispatcher.aroundClick. handleClick opens the goods list filtered by all three levels and
 * logs a level-3 click.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsThirdCategoryModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsCategoryFragment$5 implements View.OnClickListener
{
    final GoodsCategoryFragment fragment;
    final GoodsSecondCategoryModel secondModel;
    final GoodsThirdCategoryModel thirdModel;

    GoodsCategoryFragment$5(GoodsCategoryFragment fragment, GoodsSecondCategoryModel secondModel, GoodsThirdCategoryModel thirdModel)
    {
        this.fragment = fragment;
        this.secondModel = secondModel;
        this.thirdModel = thirdModel;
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
            eventDispatcher.aroundClick((new GoodsCategory5ClickAdvice(aobj)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(GoodsCategoryFragment$5 listener, View view, JoinPoint joinPoint)
    {
        // The fragment builds this listener only for non-null third-level entries, so thirdModel
        // is set here; the first level is reached through the parent link that linkCategoryParents
        // sets.
        listener.fragment.openGoodsList(listener.secondModel.getParentCategory(), listener.secondModel, listener.thirdModel);
        listener.fragment.trackThirdLevelClick(
        listener.thirdModel.getName(), listener.thirdModel.getId() + "");
    }

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("GoodsCategoryFragment.java", GoodsCategoryFragment$5.class);
        joinPointStaticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.GoodsCategoryFragment$5", "android.view.View", "v", "", "void"), 266);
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
