/*
 * Handles clicks on subtype rows by routing each click through EventDispatcher's around-click
 * advice rather than handling it directly. onClick records the trace entry and builds a JoinPoint
 * from the static part prepared once when the class loads. It packs {listener, view, joinPoint}
 * into an AssistantSubTypeClickClosure and hands that to aroundClick, and the closure's run then
 * calls onItemClick. Any Throwable raised along that chain is rethrown unchanged.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.model.AssistantSubTypeDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AssistantSubTypeClickListener implements View.OnClickListener {

    // onClick的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart = null;
    
    final AssistantSubTypeController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AssistantSubTypeItemController.java", AssistantSubTypeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.AssistantSubTypeItemController$1",
                "android.view.View", "v", "", "void"), 27);
    }

    AssistantSubTypeClickListener(AssistantSubTypeController controller){
        this.controller = controller;
    }

    // 点击的实际处理，由AssistantSubTypeClickClosure回调
    static final void onItemClick(AssistantSubTypeClickListener listener, View v, JoinPoint joinPoint){
        if(v.getTag() instanceof AssistantSubTypeDataModel){
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the state indices read in AssistantSubTypeClickClosure.run:
            // listener at 0, view at 1, join point at 2.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new AssistantSubTypeClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
