/*
 * Click listener on the whale-choice 'more' text, which the fragment shows only when more than 3
 * groups arrive; it opens WhaleChoiceSpecialActivity with the fragment's context and records an
 * album 'more' click. onClick runs between NBSEventTraceEngine enter and exit and passes
 * EventDispatcher.aroundClick an invoker over {listener, view, joinPoint}; openWhaleChoice takes
 * the same values in that order.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShoppingV2Fragment$19 implements View.OnClickListener{

	final HomeShoppingV2Fragment fragment;
	private static JoinPoint.StaticPart ajc$staticPart = null;
	
	static {
		// Runs ajc$preClinit once when the class initialises, so ajc$staticPart is set before
		// makeJP needs it.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("HomeShoppingV2Fragment.java",
				HomeShoppingV2Fragment$19.class);
		ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment$26",
						"android.view.View", "v", "", "void"), 1166);
	}
	
	HomeShoppingV2Fragment$19(HomeShoppingV2Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = { this, view, joinPoint };
			dispatcher.aroundClick(new HomeShoppingV2Fragment19Invoker(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Checked and unchecked throwables leave onClick unchanged; onClickEventExit is not
			// reached in that case.
			throw sneakyThrow(throwable);
		}
	}
	
	static final void openWhaleChoice(
			HomeShoppingV2Fragment$19 hsvf19 , View view, JoinPoint joinPoint){
		WhaleChoiceSpecialActivity.launch(hsvf19.fragment.getContext());
		HomeTrackUtils.trackPromotionMoreAlbumClick();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
