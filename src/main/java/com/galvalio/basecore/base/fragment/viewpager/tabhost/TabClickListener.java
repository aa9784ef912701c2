/*
 * Handles clicks on a pager tab. onClick brackets the work with the tracing engine's enter and
 * exit hooks, builds an AspectJ join point from the static part made in the static initializer,
 * and hands a TabClickClosure to EventDispatcher.aroundClick. When that advice proceeds, the
 * closure calls handleClick, which either scrolls the selected tab's content to the top or
 * smoothly moves the pager to this listener's position.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TabClickListener
  implements View.OnClickListener
{
	/**
	 * Set once by the static initializer and shared by every listener instance.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final TabSpec tab;
	final ViewPager pager;
	final int position;

	static
	{
		initJoinPoint();
	}

	private static void initJoinPoint()
	{
		Factory factory = new Factory("TaggedTab.java", TabClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.base.fragment.viewpager.tabhost.TaggedTab$1",
						"android.view.View", "v", "", "void"), 37);
	}

	TabClickListener(TabSpec tab, ViewPager pager, int position)
	{
		this.tab = tab;
		this.pager = pager;
		this.position = position;
	}

	/**
	 * Static so the closure can call it with the listener taken from its state array; the join
	 * point argument is not read here.
	 */
	static final void handleClick(TabClickListener listener, View view, JoinPoint joinPoint)
	{
		// A click on the selected tab scrolls its content to the top
		if (view.isSelected()) {
			ViewUtils.scrollToTop(view.getContext());
		} else {
			listener.pager.setCurrentItem(listener.position, true);
		}
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			// The actual click handling runs through the dispatcher's around advice
			EventDispatcher.getInstance().aroundClick(new TabClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
