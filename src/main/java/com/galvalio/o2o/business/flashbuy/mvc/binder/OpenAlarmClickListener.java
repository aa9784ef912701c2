/*
 * Click listener for the open-alarm button set by applyOpenAlarmState. onClick records an
 * NBSEventTraceEngine trace, builds an AspectJ join point and passes an OpenAlarmClickClosure to
 * EventDispatcher.aroundClick; the closure then calls handleOpenAlarmClick. That handler asks the
 * controller to turn the alarm on for the stored goods id and logs the click.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OpenAlarmClickListener implements View.OnClickListener {

    /**
     * Created once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final FlashBuyListGoodsViewController controller;
    final TextView button;
    final String goodsId;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FlashBuyListGoodsViewController.java", OpenAlarmClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.flashbuy.mvc.controller.FlashBuyListGoodsViewController$3",
                "android.view.View", "v", "", "void"), 214);
    }

    OpenAlarmClickListener(FlashBuyListGoodsViewController controller, String goodsId, TextView button) {
        this.controller = controller;
        this.goodsId = goodsId;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // this, v and joinPoint must keep the order in which OpenAlarmClickClosure.run reads
            // them.
            EventDispatcher.getInstance().aroundClick(new OpenAlarmClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void handleOpenAlarmClick(OpenAlarmClickListener listener, View view, JoinPoint joinPoint) {
        // Passes 1, the value toggleAlarm treats as turning the alarm on.
        listener.controller.toggleAlarm(listener.goodsId, 1, listener.button);
        // Logged whatever toggleAlarm did, including when it only opened the login screen.
        FlashBuyStatistics.logOpenAlarmClick(listener.goodsId);
    }

    // rethrows checked exceptions from the dispatcher without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
