/*
 * A click listener for one tab of MyCollectFragment, holding the fragment and the tab index it was
 * made for. On each click NBSEventTraceEngine is told on entry and exit. In between, a join point
 * is built from the shared static part and wrapped with the listener and view in a
 * MyCollectClickClosure, which is passed to EventDispatcher.aroundClick. onClickAdvice takes those
 * same three values and switches tabs by calling selectTab3 with the stored index.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyCollectFragment$1 implements View.OnClickListener {
	/**
	 * Built once by the static initializer and reused by makeJP on every click.
	 */
	private static JoinPoint.StaticPart joinPoint = null;
	final MyCollectFragment fragment;
	final int index;

	static {
	    initJoinPoints();
	  }

	MyCollectFragment$1(MyCollectFragment fragment,int index){
	     this.fragment = fragment;
	     this.index = index;
	 }
	  private static void initJoinPoints() {
	   Factory factory = new Factory("MyCollectFragment.java", MyCollectFragment$1.class);
	   joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.MyCollectFragment$1", "android.view.View", "v", "", "void"),110);
	  }

	  static final void onClickAdvice(MyCollectFragment$1 listener, View view, JoinPoint point)
	  {
	    // The index was fixed when setupTabs created this listener, so each tab always selects its
	    // own page.
	    listener.fragment.selectTab3(listener.index);
	  }

	  @Override
	  public void onClick(View view) {
	    try {
	      NBSEventTraceEngine.onClickEventEnter(view, this);
	      JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
	      EventDispatcher.getInstance().aroundClick(new MyCollectClickClosure(new Object[] { this, view, point }).linkClosureAndJoinPoint(69648));
	      NBSEventTraceEngine.onClickEventExit();
	    } catch (Throwable throwable) {
	      throw rethrow(throwable);
	    }
	  }

	  // Rethrows any throwable without declaring it
	  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    // Erasure turns the cast to T into a no-op, so even a checked exception escapes
	    // undeclared, and the RuntimeException return type only lets callers write throw.
	    throw (T) thrown;
	  }

}
