/*
 * Handles taps on the complaint text of BoxRechargeFailedFragment, using the same trace calls and
 * EventDispatcher advice as the screen's other listeners. onClickBody records an advice event for
 * the order and then opens a web page for the complaint. Unlike the submit listener, it leaves the
 * activity open and does not touch the selection state.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeFailedFragment$4 implements View.OnClickListener {
    /**
     * initJoinPoints builds this once when the class loads, and it is only read afterwards.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxRechargeFailedFragment fragment;

    static {
        // Must run before any click, because onClick passes clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new BoxRechargeFailed4ClickAdvice(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFailedFragment$4(BoxRechargeFailedFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFailedFragment.java", BoxRechargeFailedFragment$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFailedFragment$4", "android.view.View", "v", "", "void"), 113);
    }

    /**
     * The event uses the card number, order number and card type from orderDetail, which must be
     * set before any tap.
     */
    static final void onClickBody(BoxRechargeFailedFragment$4 listener, View v, JoinPoint joinPoint) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_ADVISE").setCardNo(listener.fragment.orderDetail.getCardNo()).setOrderNo(listener.fragment.orderDetail.getOrderNo()).setBusinessType(listener.fragment.orderDetail.getCardType()));
        // The page address comes from CardH5Urls.getUrl with a fixed path, and its title is the
        // fragment's bt_box_complain string resource. getContext supplies the context the web
        // builder needs.
        ServiceProvider.getCommonService().newWebBuilder(listener.fragment.getContext()).setUrl(CardH5Urls.getUrl("/oneCard/qrCode/#/boxComp")).setTitle(listener.fragment.getString(R.string.bt_box_complain)).launch();
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
