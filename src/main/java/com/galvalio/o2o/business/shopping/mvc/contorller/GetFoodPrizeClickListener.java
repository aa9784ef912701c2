/*
 * Handles a tap on the status button of a received-food row, running the action through the
 * EventDispatcher around-click advice. onClick wraps the listener, view and a JoinPoint in a
 * GetFoodPrizeClickClosure, which calls performClick if the dispatcher proceeds. performClick
 * picks an outcome from the model: open the order URL, post a receive-prize event to the fragment,
 * or do nothing.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.fragment.MyGetFoodListFragment;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GetFoodPrizeClickListener implements View.OnClickListener {

    final MyGetFoodListController controller;
    final MyTrialModel model;

    GetFoodPrizeClickListener(MyGetFoodListController controller, MyTrialModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The index order must match the casts in GetFoodPrizeClickClosure.run.
            Object[] state = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new GetFoodPrizeClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(GetFoodPrizeClickListener listener,View view,JoinPoint joinPoint) {
        // A null or empty order number means no action at all, even when the item is clickable.
        if (TextUtils.isEmpty(listener.model.getOrderNum())){
            return;
        }

        // Any can_click other than 1 ignores the tap, matching the expired label that bind shows
        // for such rows.
        if (listener.model.can_click == 1) {
            if ("3".equals(listener.model.getType())) {
                FFanRouter.route(view.getContext(), listener.model.getOrder_url());
                listener.controller.reportStat("APP_CATE_FREEFOOD_LIST_MINE_VIEWPRIZE_CLICK", listener.model);
            } else {
                // Order number "0" with a type other than "3" is the receive case. Any other
                // number, for example "12", opens the order URL below.
                if ("0".equals(listener.model.getOrderNum())) {
                    // The flag is set on the shared model before posting so the subscriber sees
                    // it. With no protocol URL it is true. Otherwise it is false, and the protocol
                    // page is opened after the event is posted.
                    if(TextUtils.isEmpty(listener.model.getAgree_protocol_url())){
                        listener.model.bImmediatelyCreateOrder = true;
                        EventBus.getInstance().post(MyGetFoodListFragment.EVENT_RECEIVE_PRIZE, listener.model);
                    }else {
                        listener.model.bImmediatelyCreateOrder = false;
                        EventBus.getInstance().post(MyGetFoodListFragment.EVENT_RECEIVE_PRIZE, listener.model);
                        FFanRouter.route(view.getContext(), listener.model.getAgree_protocol_url());
                    }
                    listener.controller.reportStat("APP_CATE_FREEFOOD_LIST_MINE_RECEIVEPRIZE_CLICK", listener.model);
                } else {
                    FFanRouter.route(view.getContext(), listener.model.getOrder_url());
                    listener.controller.reportStat("APP_CATE_FREEFOOD_LIST_MINE_VIEWPRIZE_CLICK", listener.model);
                }
            }
        }
    }

    // rethrows the advice's checked Throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyGetFoodListController.java", GetFoodPrizeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.MyGetFoodListController$1", "android.view.View", "view", "", "void" ), 62);
    }
}
