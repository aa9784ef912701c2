/*
 * Click listener on the shop detail page's right-side popup: a tap closes the popup and opens the
 * feedback page. It keeps the RightViewCreator that owns the popup window. onClick builds a
 * JoinPoint, packs listener, view and JoinPoint into a BrandShopDetailDismissClosure, and hands it
 * to EventDispatcher.aroundClick. The closure's run calls onDismissClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandShopDetailH5Activity$RightViewCreator$2 implements View.OnClickListener {
	/**
	 * Source of mPopupWindow; the listener reads it at click time, so it sees whatever window the
	 * creator holds then.
	 */
	final BrandShopDetailH5Activity.RightViewCreator creator;
	
	BrandShopDetailH5Activity$RightViewCreator$2(BrandShopDetailH5Activity.RightViewCreator creator) {
		this.creator = creator;
	}

	/**
	 * Dismisses the popup, then opens the feedback page. mPopupWindow must be set by click time.
	 * The page is opened with AppContextHolder's context rather than v's.
	 */
	static final void onDismissClick(BrandShopDetailH5Activity$RightViewCreator$2 listener, View v, JoinPoint joinPoint) {
		// If dismiss throws, the feedback page is never opened, because the two steps run in
		// sequence without a guard.
		listener.creator.mPopupWindow.dismiss();
		SettingService.getInstance().getSettingOperations().openFeelback(AppContextHolder.getContext());
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener fills both the this and target slots, with v as the only argument.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			EventDispatcher.getInstance().aroundClick(new BrandShopDetailDismissClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			// Skipped when aroundClick throws; the catch rethrows without calling it.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Lets throwables from the around advice leave onClick unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns this cast into a no-op, so checked throwables are rethrown undeclared.
		throw (T) thrown;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BrandShopDetailH5Activity.java", BrandShopDetailH5Activity$RightViewCreator$2.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.activity.BrandShopDetailH5Activity$RightViewCreator$2", "android.view.View", "v", "", "void"), 290);
	}
	/**
	 * Its null assignment runs before the static block, so the static part set by initStaticPart
	 * is the final value.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	static {
		initStaticPart();
	}
}
