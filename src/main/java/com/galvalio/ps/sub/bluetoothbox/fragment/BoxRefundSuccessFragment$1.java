/*
 * Closes the activity when the refund-success screen's title-bar Complete button is tapped. The
 * class initializer prepares a static join-point part. On each tap, onClick builds a join point
 * from that part and packs the listener, the view and the join point into
 * BoxRefundSuccess1ClickAdvice. It then hands the closure to the event dispatcher, whose run calls
 * finishFragmentOnClick.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRefundSuccessFragment$1
    implements android.view.View.OnClickListener
{

    BoxRefundSuccessFragment$1(BoxRefundSuccessFragment boxRefundSuccessFragment)
    {
        fragment = boxRefundSuccessFragment;
    }

    /**
     * This method is static so the closure can call it with the listener passed in, and it does
     * not use the view or the join point.
     */
    static final void finishFragmentOnClick(BoxRefundSuccessFragment$1 listener, View view, JoinPoint joinPoint)
    {
        listener.fragment.tryFinishActivity();
    }

    /**
     * This runs at class load, so onClickJoinPoint is set before any onClick can build a join
     * point from it.
     */
    static 
    {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        Factory factory = new Factory("BoxRefundSuccessFragment.java", BoxRefundSuccessFragment$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRefundSuccessFragment$1", "android.view.View", "view", "", "void"), 69);
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Both the target and this are the listener, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                    this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The click body runs only through this closure, since nothing in onClick calls
            // finishFragmentOnClick directly.
            dispatcher.aroundClick(new BoxRefundSuccess1ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            // The throw keyword only satisfies the compiler, because sneakyThrow rethrows the
            // original throwable unchanged, and onClickEventExit is not reached in that case.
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

}
