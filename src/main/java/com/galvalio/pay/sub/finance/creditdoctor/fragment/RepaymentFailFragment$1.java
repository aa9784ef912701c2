/*
 * Click listener for the Complete button in the title bar of the repayment failure screen. onClick
 * wraps each click in NBSEventTraceEngine enter and exit calls and builds a join point from the
 * static part made once in the static initializer. It gives a RepaymentFailClickClosure with the
 * listener, the view and the join point to the EventDispatcher singleton. onCompleteClicked
 * finishes the fragment's host activity, and any throwable from the dispatch is rethrown
 * unchanged.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RepaymentFailFragment$1 implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory(
                "RepaymentFailFragment.java", RepaymentFailFragment$1.class);

        // The signature records onClick with one android.view.View parameter and a void return,
        // and it is shared by the join points of every instance.
        joinPointStaticPart = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentFailFragment$1", "android.view.View", "v", "", "void"), 0x0000004c);
    }

    final RepaymentFailFragment fragment;

    RepaymentFailFragment$1(RepaymentFailFragment fragment) {
        this.fragment = fragment;
    }

	public void onClick(android.view.View view) {
		try {
		 com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        com.galvalio.event.dispatch.EventDispatcher.getInstance()
                .aroundClick(new com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentFailClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(0x11010));
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	static final void onCompleteClicked(com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentFailFragment$1 listener, android.view.View view, org.aspectj.lang.JoinPoint jp) {
		// Finishing the host activity destroys this fragment, and its onDestroy sends the refresh
		// broadcast that the order detail screen listens for.
		listener.fragment.getActivity().finish();
	}

    // Rethrows checked throwables from the click dispatch without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
