/*
 * Handles a tap on the sale-goods floor subtitle by opening the full goods list for the mall, city
 * and division title, then logging a "more" click. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls. It creates an AspectJ join point from the static part
 * set up when the class loads. It then dispatches a GoodsListClickClosure that carries this
 * handler, the view and the join point. The closure calls openGoodsList with that state.
 * PlazaDetailGoodsBinder creates a new handler each time it binds a division.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.activity.PlazaGoodsListActivity;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商圈详情楼层查看更多点击事件
 */
@NBSInstrumented
class GoodsListClickHandler implements View.OnClickListener {
    /**
     * Declared before the static block on purpose: the "= null" initializer runs first in textual
     * order, and initStaticPart overwrites it afterwards.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlazaDetailGoodsBinder binder;
    final PlazaGoodsDivisionModel.Data data;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlazaDetailGoodsController.java", GoodsListClickHandler.class);
        // The join point reports onClick of PlazaDetailGoodsController$1, taking View v, from
        // PlazaDetailGoodsController.java, instead of this class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailGoodsController$1",
                "android.view.View", "v", "", "void"), 42);
    }

    GoodsListClickHandler(PlazaDetailGoodsBinder binder, PlazaGoodsDivisionModel.Data data) {
        this.binder = binder;
        this.data = data;
    }

    static final void openGoodsList(GoodsListClickHandler closure, View target, JoinPoint joinPoint) {
        // mallId and cityId are read from the binder at tap time, and the division's special title
        // becomes the list page's title argument.
        PlazaGoodsListActivity.launch(target.getContext(), closure.binder.mallId, closure.binder.cityId, closure.data.getSpecialTitle());
        PlazaDetailTracker.logGoodsMore();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point uses this handler as both this and target, with the view as its sole
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // linkClosureAndJoinPoint treats the last state element as the join point, so the
            // order handler, view, join point must not change.
            dispatcher.dispatch(new GoodsListClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Because rethrow always throws, this throw is never reached; it lets the catch end
            // for the compiler and rethrows checked exceptions unchanged.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
