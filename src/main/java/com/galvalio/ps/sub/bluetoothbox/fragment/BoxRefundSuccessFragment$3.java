/*
 * Handles taps on the refund-detail button. It starts a common-service load of the URL that
 * BusCardUrls.buildOrderDeleteUrl derives from the order data, bound to the host activity, and
 * then reports a refund-query event. onClick packs the listener, the view and the join point into
 * BoxRefundSuccess3ClickAdvice and passes it to the event dispatcher, which reaches
 * queryRefundAndRecord through the closure's run.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.util.BusCardUrls;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRefundSuccessFragment$3
    implements android.view.View.OnClickListener
{

    BoxRefundSuccessFragment$3(BoxRefundSuccessFragment boxRefundSuccessFragment)
    {
        fragment = boxRefundSuccessFragment;
    }

    /**
     * Unlike the other two buttons on this screen, this one does not close the activity, so the
     * user stays on the screen.
     */
    static final void queryRefundAndRecord(BoxRefundSuccessFragment$3 listener, View view, JoinPoint joinPoint)
    {
        // getActivity is read at click time, and orderData must be non-null both here and for the
        // event fields below.
        ServiceProvider.getCommonService().with(listener.fragment.getActivity()).load(BusCardUrls.buildOrderDeleteUrl(listener.fragment.orderData)).start();
        // This event uses the same refund API path as the continue button's report and differs
        // only in its event name.
        EventRecordReporter.reportEventWithoutExtras((new PsEventRecordModel("APP_PTC_BTBOX_REFUND_QUERY")).setCardNo(listener.fragment.orderData.getCardNo()).setOrderNo(listener.fragment.orderData.getOrderNo()).setApiUrl("/puc/v1/sharebox/refund").setBusinessType(listener.fragment.orderData.getCardType()));
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                    this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new BoxRefundSuccess3ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            // sneakyThrow never returns, so the throw only keeps the compiler from demanding a
            // return path.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }


    final BoxRefundSuccessFragment fragment;
    private static JoinPoint.StaticPart onClickJoinPoint;

    static 
    {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        // The static part describes a method-execution join point for this listener's onClick,
        // which takes one View.
        Factory factory = new Factory("BoxRefundSuccessFragment.java", BoxRefundSuccessFragment$3.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRefundSuccessFragment$3", "android.view.View", "v", "", "void"), 93);
    }
}
