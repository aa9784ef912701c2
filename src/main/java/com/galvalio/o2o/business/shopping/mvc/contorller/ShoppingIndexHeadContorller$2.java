/*
 * Handles clicks on the second top-category slot of the shopping index header. onClick opens an
 * NBS click trace, makes a join point from the static part prepared once at class load, and gives
 * EventDispatcher.aroundClick a closure carrying this listener, the view and the join point.
 * Through the closure, handleCategoryClick logs the click for the current city, saves the second
 * category into the goods filter via the controller, and opens the goods list. Throwables are
 * rethrown without wrapping.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexDataModel;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingIndexHeadContorller$2 implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by all instances and clicks.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ShoppingIndexHeadContorller owner;

    /**
     * The model passed to bind; entry 1 is looked up afresh on each click.
     */
    final ShoppingIndexDataModel model;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ShoppingIndexHeadContorller.java",
                ShoppingIndexHeadContorller$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexHeadContorller$2",
                        "android.view.View", "view", "", "void"), 71);
    }

    ShoppingIndexHeadContorller$2(ShoppingIndexHeadContorller owner, ShoppingIndexDataModel model) {
        this.owner = owner;
        this.model = model;
    }

    static final void handleCategoryClick(ShoppingIndexHeadContorller$2 listener, View view,
            JoinPoint joinPoint) {
        // Needs at least two top categories; bind attaches this listener only when the size is 2
        // or more.
        ShoppingStatHelper
                .logHomeCategoryIcon(CityHolder.getInstance().getCityId(),
                        listener.model.getTopCategories().get(1).getCatg1Id(),
                        listener.model.getTopCategories().get(1).getCatg1Name(), "1");
        // The filter is saved first, then the goods list is opened.
        ShoppingIndexHeadContorller.selectCategory(listener.owner,
                listener.model.getTopCategories().get(1).getCatg1Name(),
                listener.model.getTopCategories().get(1).getCatg1Id());
        ShoppingService.getInstance().getShoppingOperations().openGoodsList(view.getContext(),
                ShoppingType.TYPE_BRAND_GOODS, listener.model.getTopCategories().get(1).getCatg1Name(), 0,
                "default", 111);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = { this, view, joinPoint };
            // The array order must match the casts in ShoppingIndexHeadCategoryClick2Closure.run.
            dispatcher.aroundClick(new ShoppingIndexHeadCategoryClick2Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called and the cast is erased, so the original
     * throwable, checked or not, propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
