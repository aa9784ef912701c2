/*
 * Click listener for the ranking screen's image that opens the note-publishing screen through
 * PublishNotesActivity.launch with the clicked view's context. onClick reports click enter and
 * exit to the trace engine and passes the work to OnClickAspect's around advice as a closure that
 * carries this listener, the view and an AspectJ join point. The join point's static part is built
 * once in the static initializer, before any click can use it.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.aspect.OnClickAspect;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogRankingListFragment$1 implements View.OnClickListener {
	final BlogRankingListFragment fragment;
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		// This has to run when the class loads, so that onClickStaticPart is already set when
		// onClick passes it to Factory.makeJP.
		initStaticParts();
	}

	/**
	 * Keeps the owning fragment for as long as the image view holds this listener.
	 */
	BlogRankingListFragment$1(BlogRankingListFragment in) {
		this.fragment = in;
	}

	private static void initStaticParts() {
		Factory jpf = new Factory("BlogRankingListFragment.java",
				BlogRankingListFragment$1.class);
		onClickStaticPart = jpf.makeSJP("method-execution",
				jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogRankingListFragment$1",
						"android.view.View", "v", "", "void"), 81);
	}

	// the click's actual work, run through the aspect's around advice
	static final void onClickBody(BlogRankingListFragment$1 listener, View v, JoinPoint joinPoint) {
		PublishNotesActivity.launch(v.getContext());
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// The closure's array holds the listener, the view and the join point, in that order.
			OnClickAspect.aspectOf().aroundClick(new EnhanceRankingClickClosure(
					new Object[] { this, v, Factory.makeJP(onClickStaticPart, this, this, v) }).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Any Throwable from the advice, checked or not, is rethrown as it is through
			// sneakyThrow. When that happens, onClickEventExit is skipped.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable from the advice unchanged, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
