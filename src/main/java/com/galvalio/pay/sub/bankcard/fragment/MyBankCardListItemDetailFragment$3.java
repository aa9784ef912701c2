/*
 * Click listener for the unbind item in the bank-card unbind menu. Each click is reported to
 * NBSEventTraceEngine and described as an AspectJ join point over this listener and the view. It
 * is then handed to EventDispatcher.aroundClick inside a BankCardDetailClickClosure. The static
 * onClickAdvice holds the click's action: closing the menu, then asking the fragment for the pay
 * password. The static join-point part is built once, when the class loads.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBankCardListItemDetailFragment$3 implements View.OnClickListener {

	/**
	 * Fragment that owns the menu; it is set once in the constructor and read only by
	 * onClickAdvice.
	 */
	final MyBankCardListItemDetailFragment fragment;

	/**
	 * A shared static description of onClick's execution, filled in by the static initializer and
	 * reused by every join point that onClick builds.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;

	private static void initJoinPoints() {

		Factory factory = new Factory("MyBankCardListItemDetailFragment.java", MyBankCardListItemDetailFragment$3.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.MyBankCardListItemDetailFragment$3", "android.view.View", "v", "", "void"), 162);
	}

	static {

        initJoinPoints();
	}

	MyBankCardListItemDetailFragment$3(MyBankCardListItemDetailFragment fragment) {

        this.fragment = fragment;
	}

	static final void onClickAdvice(MyBankCardListItemDetailFragment$3 listener, View view, JoinPoint joinPoint) {

            // The menu is closed first, which also clears the fragment's dialog reference, so a
            // later showUnbindMenu builds a fresh dialog.
            listener.fragment.dismissUnbindMenu();
            // 申请密码去解除绑定
            listener.fragment.requestPasswordForUnbind();
    }

	@Override
	public void onClick(View view) {

        try {

              NBSEventTraceEngine.onClickEventEnter(view, this);

              JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

              EventDispatcher eventDispatcher = EventDispatcher.getInstance();
              Object[] arguments = new Object[] { this, view, joinPoint };
              // The array holds listener, view and join point in the same order as onClickAdvice's
              // parameters.
              ProceedingJoinPoint closure = new BankCardDetailClickClosure(arguments).linkClosureAndJoinPoint(69648);
              eventDispatcher.aroundClick(closure);

              // Exit is reported only when dispatch returns normally; a throw skips it and goes to
              // the catch.
              NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
              // Any Throwable, checked or not, is rethrown unchanged, since onClick cannot declare
              // checked exceptions.
              throw sneakyThrow(throwable);
        }
	}

	// 不声明受检异常直接重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
	}
}
