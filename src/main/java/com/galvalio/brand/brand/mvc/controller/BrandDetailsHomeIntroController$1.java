/*
 * Click listener that expands and collapses the brand introduction text. onClick reports to
 * NBSEventTraceEngine, builds a JoinPoint and hands an IntroClickClosure holding {this, view,
 * joinPoint} to EventDispatcher.aroundClick; the closure sends it on to handleIntroToggle.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeIntroView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandDetailsHomeIntroController$1 implements View.OnClickListener {
    /**
     * The explicit null initializer runs before the static block below, which then sets the field;
     * moving that block above this declaration would leave the field null.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final BrandDetailsHomeIntroController controller;

    final ImageView enterView;
    final BrandDetailsHomeIntroView introView;

    private static void initJoinPoints()
    {
        Factory joinpointfactory = new Factory("BrandDetailsHomeIntroController.java", BrandDetailsHomeIntroController$1.class);
        staticPart = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeIntroController$1", "android.view.View", "v", "", "void"), 32);
    }

	BrandDetailsHomeIntroController$1(BrandDetailsHomeIntroController controller, ImageView enterView, BrandDetailsHomeIntroView introView)
	{
		this.controller = controller;
		this.enterView = enterView;
		this.introView = introView;
	}

	/**
	 * The arrow view's selected flag holds the toggle state. Selected means expanded to 1000 lines
	 * and unselected means clamped to 2 lines, and each click flips both together.
	 */
	static final void handleIntroToggle(BrandDetailsHomeIntroController$1 listener, View view, JoinPoint jp)
	{
		if (listener.enterView.isSelected())
		{
			listener.enterView.setSelected(false);
			listener.introView.getIntroView().setMaxLines(2);
		} else
		{
			listener.enterView.setSelected(true);
			listener.introView.getIntroView().setMaxLines(1000);
		}
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			EventDispatcher.getInstance().aroundClick(new IntroClickClosure(new Object[] {
					this, view, joinPoint
			}).linkClosureAndJoinPoint(69648));
			// Not reached if aroundClick throws; the throwable is then rethrown as is.
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	static 
	{
		initJoinPoints();
	}
}
