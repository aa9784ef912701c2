/*
 * Handles taps on the continue button. It reports a recharge-more event built from the fragment's
 * order data and then closes the activity. onClick wraps recordMoreAndFinish in
 * BoxRefundSuccess2ClickAdvice and routes it through the event dispatcher, with tracing enter and
 * exit calls around the dispatch.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRefundSuccessFragment$2
    implements android.view.View.OnClickListener
{

    BoxRefundSuccessFragment$2(BoxRefundSuccessFragment boxRefundSuccessFragment)
    {
        fragment = boxRefundSuccessFragment;
    }

    /**
     * fragment.orderData must be non-null, because its card number, order number and card type are
     * read directly. The report is sent before the activity is closed.
     */
    static final void recordMoreAndFinish(BoxRefundSuccessFragment$2 listener, View view, JoinPoint joinPoint)
    {
        EventRecordReporter.reportEventWithoutExtras((new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_MORE")).setCardNo(listener.fragment.orderData.getCardNo()).setOrderNo(listener.fragment.orderData.getOrderNo()).setApiUrl("/puc/v1/sharebox/refund").setBusinessType(listener.fragment.orderData.getCardType()));
        listener.fragment.tryFinishActivity();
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
            // Routing matches the other listeners on this screen, so the click body runs only
            // through the closure's run.
            dispatcher.aroundClick(new BoxRefundSuccess2ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            // Any throwable, checked or not, reaches the caller unwrapped.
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

    /**
     * The static part is built once per class load. The block's position after the fields has no
     * effect, since class initialization finishes before any instance method runs.
     */
    static 
    {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        Factory factory = new Factory("BoxRefundSuccessFragment.java", BoxRefundSuccessFragment$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRefundSuccessFragment$2", "android.view.View", "v", "", "void"), 81);
    }
}
