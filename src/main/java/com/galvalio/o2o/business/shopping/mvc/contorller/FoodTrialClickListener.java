/*
 * Handles a tap on a row of the user's trial list by sending it through the EventDispatcher
 * around-click advice before the real action runs. onClick builds a JoinPoint from the static part
 * set up at class load. It packs the listener, view and JoinPoint into a FoodTrialClickClosure and
 * lets the dispatcher decide whether to proceed. When it does, performClick opens the item's trial
 * URL and reports a click stat through the owning controller.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyFoodTrialListItemView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodTrialClickListener implements View.OnClickListener {
    final MyFoodTrialListController controller;
    final MyFoodTrialListItemView itemView;
    final MyTrialModel model;

    FoodTrialClickListener(MyFoodTrialListController controller, MyFoodTrialListItemView itemView, MyTrialModel model) {
        this.controller = controller;
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order matters: the closure casts index 0 to the listener, 1 to the View and 2 to
            // the JoinPoint.
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.aroundClick(new FoodTrialClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick unchanged, and
            // onClickEventExit is then skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(FoodTrialClickListener listener,View v,JoinPoint joinPoint) {

        //打开详情页
        FFanRouter.route(listener.itemView.getContext(),listener.model.getTrial_url());
        listener.controller.reportStat("APP_CATE_FREEFOOD_LIST_MINE_JOINLIST_CLICK",listener.model);

    }

    // rethrows the advice's checked Throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The null initializer runs before the static block below because static initializers run in
     * source order. Moving the block above this field would leave it null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyFoodTrialListController.java", FoodTrialClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyFoodTrialListController$1", "android.view.View", "v", "", "void" ), 53);
    }
}
