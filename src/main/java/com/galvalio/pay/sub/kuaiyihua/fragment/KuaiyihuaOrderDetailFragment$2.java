/*
 * Handles clicks on the repayment submit button in KuaiyihuaOrderDetailFragment. onClick wraps the
 * click in a join point and passes it through EventDispatcher.aroundClick with
 * KuaiyihuaOrderDetailClickAdvice2, just as the select-all listener does. handleClick records a
 * stat event and then asks the fragment to submit the selected stages.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class KuaiyihuaOrderDetailFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
    Factory jpf = new Factory("KuaiyihuaOrderDetailFragment.java", KuaiyihuaOrderDetailFragment$2.class);
    // The join-point signature names this class's onClick(View), and the static part is reused for
    // every click.
    joinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaOrderDetailFragment$2", "android.view.View", "view", "", "void"), 122);
    }

    final KuaiyihuaOrderDetailFragment fragment;

    KuaiyihuaOrderDetailFragment$2(KuaiyihuaOrderDetailFragment kuaiyihuaorderdetailfragment)
    {
        this.fragment= kuaiyihuaorderdetailfragment;
    }

    static final void handleClick(KuaiyihuaOrderDetailFragment$2 listener,View view,JoinPoint joinpoint)
    {
        // The event is tracked before submitting. It is therefore counted even when the selection
        // is empty and submitRepayment does nothing.
        StatHelper.trackEvent("CARD_KYHORDERDETAIL_REFUND");
        listener.fragment.submitRepayment();
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinpoint= Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher eventdispatcher= EventDispatcher.getInstance();

            Object[] args={
                this, view, joinpoint
            };
            // The array order (listener, view, join point) matches the parameters of handleClick.
            eventdispatcher.aroundClick(new KuaiyihuaOrderDetailClickAdvice2(args).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
