/*
 * Click listener that refreshes the owning BusQrcodeView's code at most once every three seconds.
 * onClick reports entry and exit to the tracing engine and packs itself, the view and a join point
 * into an array. It hands a ClickAdviceClosure over that array to EventDispatcher.aroundClick, and
 * the closure's run method is what reaches onClickBody.
 */
package com.galvalio.ps.sub.busqrcode.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeView$1 implements View.OnClickListener
{
    private static JoinPoint.StaticPart onClickStaticPart;
    final BusQrcodeView qrcodeView;

    BusQrcodeView$1(BusQrcodeView busqrcodeview)
    {
        qrcodeView = busqrcodeview;
    }

    /** 点击处理：3秒内只刷新一次二维码 */
    static final void onClickBody(BusQrcodeView$1 listener, View view, 
            JoinPoint joinpoint)
    {
        long l = Calendar.getInstance().getTimeInMillis();
        // Strict comparison: clicks at 10000 and 13000 ms refresh once, and a third at 13001
        // refreshes again. lastClickTime starts at 0, so the first click always passes.
        if (l - listener.qrcodeView.lastClickTime > 3000L)
        {
            listener.qrcodeView.lastClickTime = l;
            listener.qrcodeView.refreshQrcode();
        }
    }

    /**
     * Runs once from the static block, so the join point description exists before any click.
     */
    private static void initStaticParts()
    {
        Factory factory = new Factory("BusQrcodeView.java", BusQrcodeView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.view.BusQrcodeView$1", "android.view.View", "view", "", "void"), 39);
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object args[] = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinpoint;
            // 点击处理交给事件分发器的环绕通知执行
            EventDispatcher.getInstance().aroundClick(new ClickAdviceClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * The generic cast is erased, so the original throwable, checked or not, leaves onClick
     * unwrapped; the return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        initStaticParts();
    }
}
