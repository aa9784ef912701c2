/*
 * Handles clicks on the select-all radio button in KuaiyihuaOrderDetailFragment. onClick builds an
 * AspectJ join point for the click. It hands this listener, the view and that join point to
 * EventDispatcher.aroundClick through KuaiyihuaOrderDetailClickAdvice1, and these match
 * handleClick's parameters. handleClick either selects every repay entry, clears the selection, or
 * unchecks the button when there is nothing to select. The static join-point part is built once
 * when the class loads.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class KuaiyihuaOrderDetailFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
    Factory jpf = new Factory("KuaiyihuaOrderDetailFragment.java",KuaiyihuaOrderDetailFragment$1.class);
    // Describes this class's onClick(View) method; each click's join point is built from this
    // shared static part.
    joinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaOrderDetailFragment$1", "android.view.View", "v", "", "void"), 104);
    }

    /**
     * Gives access to the fragment's package-private repaymentAdapter, selectedRepays and
     * selectAllBox.
     */
    final KuaiyihuaOrderDetailFragment fragment;

    KuaiyihuaOrderDetailFragment$1(KuaiyihuaOrderDetailFragment kuaiyihuaorderdetailfragment)
    {
        this.fragment= kuaiyihuaorderdetailfragment;
    }

    static final void handleClick(KuaiyihuaOrderDetailFragment$1 listener,View view,JoinPoint joinpoint)
    {
        // The choice depends on the fragment's selectedRepays, which the adapter updates through
        // onSelectionChanged. With nothing selected every entry is selected; with any selection
        // everything is cleared, so repeated taps alternate. With no adapter or an empty list the
        // button is unchecked again, because clicking a RadioButton leaves it checked.
        if (listener.fragment.repaymentAdapter != null && !CollectionUtils.isEmpty(listener.fragment.repaymentAdapter.getRepayList()))
        {
            if (CollectionUtils.isEmpty(listener.fragment.selectedRepays))
            {
                listener.fragment.repaymentAdapter.selectAll();
                return;
            } else
            {
                listener.fragment.repaymentAdapter.clearSelection();
                return;
            }
        } else
        {
            listener.fragment.selectAllBox.setChecked(false);
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // A new join point is made per click, pairing the static part with this listener and
            // the clicked view.
            JoinPoint joinpoint= Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher eventdispatcher= EventDispatcher.getInstance();

            Object[] args={
                this, view, joinpoint
            };
            eventdispatcher.aroundClick(new KuaiyihuaOrderDetailClickAdvice1(args).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // aroundClick may throw any Throwable; rethrow lets checked ones leave onClick
            // unwrapped and unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
