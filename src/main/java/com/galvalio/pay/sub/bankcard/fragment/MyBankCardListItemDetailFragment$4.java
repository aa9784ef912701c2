/*
 * Click listener for the cancel item in the bank-card unbind menu. Each click is reported to
 * NBSEventTraceEngine and described as an AspectJ join point over this listener and the view. It
 * is then passed to EventDispatcher.aroundClick inside a BankCardDetailOtherClickClosure. The
 * static onClickAdvice holds the click's action, which only closes the menu. The static join-point
 * part is built once, when the class loads.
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
class MyBankCardListItemDetailFragment$4 implements View.OnClickListener {

	/**
	 * Fragment that owns the menu; it is set in the constructor and read by onClickAdvice.
	 */
	final MyBankCardListItemDetailFragment fragment;

	/**
	 * Static join-point description filled in by the static initializer and shared by every click.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;

	private static void initJoinPoints() {

		Factory factory = new Factory("MyBankCardListItemDetailFragment.java", MyBankCardListItemDetailFragment$4.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.MyBankCardListItemDetailFragment$4", "android.view.View", "v", "", "void"), 172);
	}

	static {

        initJoinPoints();
	}

	MyBankCardListItemDetailFragment$4(MyBankCardListItemDetailFragment fragment) {

        this.fragment = fragment;
	}

	static final void onClickAdvice(MyBankCardListItemDetailFragment$4 listener, View view, JoinPoint joinPoint) {

            // Cancel only closes the menu and clears the fragment's dialog reference; no password
            // screen or request follows.
            listener.fragment.dismissUnbindMenu();
    }

	@Override
	public void onClick(View view) {

        try {

              NBSEventTraceEngine.onClickEventEnter(view, this);

              JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

              EventDispatcher eventDispatcher = EventDispatcher.getInstance();
              Object[] arguments = new Object[] { this, view, joinPoint };
              ProceedingJoinPoint closure = new BankCardDetailOtherClickClosure(arguments).linkClosureAndJoinPoint(69648);
              eventDispatcher.aroundClick(closure);

              // Exit is reported only when dispatch returns normally; on a throw control goes to
              // the catch instead.
              NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
              // Checked and unchecked throwables alike are rethrown unchanged without being
              // declared.
              throw sneakyThrow(throwable);
        }
	}

	// 不声明受检异常直接重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
	}
}
