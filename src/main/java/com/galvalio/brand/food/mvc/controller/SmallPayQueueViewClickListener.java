/*
 * Click listener for one scrollable pay/queue row. onClick wraps the call in tracing enter and
 * exit events and passes a ClickHandlerClosure to the EventDispatcher aspect. The closure holds
 * this, the view and a join point built from the static part prepared at class load. When the
 * advice proceeds, handleClick picks the destination from the row model's tag and navigates using
 * the content view's context.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.brand.food.model.FoodPaymentModel;
import com.galvalio.brand.food.mvc.view.SmallPayQueueViewScrollableContent;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SmallPayQueueViewClickListener implements View.OnClickListener {

    final SmallPayQueueScrollableContentController controller;
    final FoodPaymentModel model;
    /**
     * Supplies the context used for navigation.
     */
    final SmallPayQueueViewScrollableContent content;

    SmallPayQueueViewClickListener(SmallPayQueueScrollableContentController controller, FoodPaymentModel payModle, SmallPayQueueViewScrollableContent content) {
        this.controller = controller;
        this.model = payModle;
        this.content = content;
    }

    // 203 对应支付入口，其余对应排队入口
    static final void handleClick(SmallPayQueueViewClickListener clickListener, View v, JoinPoint joinPoint) {
        // The tag is parsed only when non-null, with 0 passed as the default. Tag "203" yields 203
        // and navigates with 203. A null tag, or one that does not yield 203, navigates with 204.
        if(clickListener.model.getTag() != null
                && PriceFormatUtils.toIntOrDefault(clickListener.model.getTag(), 0) == 203) {
            FoodViewUtils.navigateByCode(clickListener.content.getContext(), 203);
        } else {
            FoodViewUtils.navigateByCode(clickListener.content.getContext(), 204);
        }
    }


    private static JoinPoint.StaticPart clickJoinPoint = null;


    static {
        // Sets clickJoinPoint once, before any instance can receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SmallPayQueueViewScrollableContentController.java", SmallPayQueueViewClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.controller.SmallPayQueueViewScrollableContentController$1", "android.view.View", "v", "", "void"), 32);
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The element order in the state array must match the casts in
            // ClickHandlerClosure.run.
            EventDispatcher.aspectOf().aroundClick(new ClickHandlerClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不经检查地重新抛出原异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
