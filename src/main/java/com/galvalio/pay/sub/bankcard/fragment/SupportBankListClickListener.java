/*
 * Opens the supported-bank list from the title-bar link of AddBankCardInputBankCardNumFragment.
 * Each click is traced, wrapped with a join point built from the static part below and handed to
 * an event dispatcher. handleClick then calls the fragment's openSupportBankList, which picks the
 * debit or general list.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SupportBankListClickListener implements View.OnClickListener {
    /**
     * Holds the fragment so the static handleClick can reach it.
     */
    final AddBankCardInputBankCardNumFragment fragment;

    SupportBankListClickListener(AddBankCardInputBankCardNumFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(SupportBankListClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.openSupportBankList();
    }

    /**
     * Built once when the class loads and combined with each click in onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        final Factory fac = new Factory(
                "AddBankCardInputBankCardNumFragment.java",
                SupportBankListClickListener.class);
        joinPointStaticPart = fac.makeSJP("method-execution",
                fac.makeMethodSig("1", "onClick", "",
                        "android.view.View", "", "", "void"), 254);
    }

    // 点击经事件分发切面处理，最终回调 handleClick
   @Override
   public void onClick(View v) {
       // A throwable from dispatch is rethrown unchanged, and the trace exit call is then skipped.
       try {
           NBSEventTraceEngine.onClickEventEnter(v, this);
           JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
           EventDispatcher dispatcher = EventDispatcher.getInstance();
           Object[] args = {this, v, joinPoint};
           dispatcher.aroundClick(new AddBankCardNumClickClosure(args).linkClosureAndJoinPoint(69648));
           NBSEventTraceEngine.onClickEventExit();
       } catch (Throwable throwable) {
           throw sneakyThrow(throwable);
       }
   }

    /**
     * The unchecked generic cast lets any throwable, checked or not, escape unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
