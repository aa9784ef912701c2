/*
 * Click listener for the confirm-repayment submit button. onClick wraps each click in
 * NBSEventTraceEngine enter and exit calls and builds an AspectJ join point from the static part
 * created in the static initializer. It passes an OrderDetailSecondClickClosure with the listener,
 * the view and the join point to the EventDispatcher singleton. onSubmitClicked records a stat
 * event and asks the owning fragment to submit the selected repayments, and any throwable from the
 * dispatch is rethrown unchanged.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderDetailFragment$2 implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory(
                "OrderDetailFragment.java", OrderDetailFragment$2.class);

        // This is the same signature shape as the select-all listener's, except that the parameter
        // is recorded under the name view.
        joinPointStaticPart = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailFragment$2", "android.view.View", "view", "", "void"), 0x0000007c);
    }
    final OrderDetailFragment fragment;

    OrderDetailFragment$2(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }
	public void onClick(android.view.View view) {
		try {
		 com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        com.galvalio.event.dispatch.EventDispatcher.getInstance()
                .aroundClick(new com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailSecondClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(0x11010));
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// 确认还款
	static final void onSubmitClicked(com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailFragment$2 listener, android.view.View view, org.aspectj.lang.JoinPoint jp) {
		    // The event is tracked on every click, before submitRepayment checks the selection, so
		    // clicks made with nothing selected are counted too.
		    StatHelper.trackEvent("CARD_KYHORDERDETAIL_REFUND");
            listener.fragment.submitRepayment();
	}

    // Rethrows checked throwables from the click dispatch without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
