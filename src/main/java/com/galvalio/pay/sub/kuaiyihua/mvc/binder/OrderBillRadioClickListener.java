/*
 * Handles a tap on a row's radio button in the order-bill list. onClick gives the click aspect an
 * OrderBillRadioClickTask that holds this listener, the view and a join point. If the aspect
 * proceeds, handleClick flips the model's selected flag, sets the row's button from it and reports
 * the model to the binder's itemSelectListener. The model, not the button, holds the selection.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.OrderBillListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderBillRadioClickListener implements View.OnClickListener{
    final RepaymentModel.Data.WaitRepayListModel model;
    final OrderBillListItemView itemView;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // The order {listener, view, join point} must match the indices that
            // OrderBillRadioClickTask.run casts.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new OrderBillRadioClickTask(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final OrderBillListBinder binder;

    OrderBillRadioClickListener(OrderBillListBinder binder, RepaymentModel.Data.WaitRepayListModel model, OrderBillListItemView itemView) {
        this.binder = binder;
        this.model = model;
        this.itemView = itemView;
    }

    // The original click body, run by the click aspect through OrderBillRadioClickTask
    static final void handleClick(OrderBillRadioClickListener listener,View v, JoinPoint joinPoint) {
        // The model flips first and the button is then set from the model, so the two always
        // agree: a selected row becomes unselected and its button unchecked.
        listener.model.setSelected(!listener.model.isSelected());
        listener.itemView.getRadioButton().setChecked(listener.model.isSelected());

        // Runs after the toggle, so the callback sees the new flag. It is read when the tap
        // happens and may be null.
        if (listener.binder.itemSelectListener != null) {
            listener.binder.itemSelectListener.onItemSelected(listener.model);
        }
    }

    /**
     * The static block below must follow this declaration, because static initializers run in
     * source order and this null would otherwise overwrite the built join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("OrderBillListController.java", OrderBillRadioClickListener.class);
        clickJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.controller.OrderBillListController$1",
                        "android.view.View", "v", "", "void"), 59);
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
