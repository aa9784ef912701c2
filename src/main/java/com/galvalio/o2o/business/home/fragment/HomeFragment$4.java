/*
 * Click listener for the home feedback entry. Each click reports entry and exit to
 * NBSEventTraceEngine. Between those two calls it passes EventDispatcher.aroundClick a
 * HomeFragment4Invoker holding this listener, the view and a JoinPoint built from adviceJoinPoint.
 * openTestPage opens a fixed H5 page with the owning fragment's context, and the static block
 * fills adviceJoinPoint when the class is initialised.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeFragment$4 implements View.OnClickListener 
{
	/**
	 * Owning fragment; its context is read only when openTestPage runs, so the page opens with
	 * whatever context the fragment has at that moment.
	 */
	final  HomeFragment homeFragment;
HomeFragment$4(final   HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }
static final void openTestPage(final HomeFragment$4 listener, final View view, JoinPoint joinPoint){
	H5Service.getH5Service().withContext(listener.homeFragment.getContext()).setUrl(
	"http://betatest.example/feedback").start();
}

@Override
public void onClick(final View view){
	try{
	 NBSEventTraceEngine.onClickEventEnter(view, this);
	JoinPoint joinPoint = Factory.makeJP(adviceJoinPoint, this, this, view);
	EventDispatcher.getInstance().aroundClick(new HomeFragment4Invoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
	NBSEventTraceEngine.onClickEventExit();
	}catch(Throwable throwable){
	// A failure in the dispatch, checked or not, leaves onClick as it was thrown, so onClick needs
	// no throws clause.
	throw sneakyThrow(throwable);
	}
}

//不经包装地重新抛出异常
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
}
 /**
  * Static description of onClick's execution, set by initJoinPoints from the static block and read
  * by every onClick to build its JoinPoint.
  */
 private static JoinPoint.StaticPart adviceJoinPoint = null;
private static final void initJoinPoints(){
  org.aspectj.runtime.reflect.Factory jpFactory = 
                new org.aspectj.runtime.reflect.Factory("HomeFragment.java", com.galvalio.o2o.business.home.fragment.HomeFragment$4.class);
            adviceJoinPoint = jpFactory.makeSJP(
                "method-execution", jpFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeFragment$4",
                "android.view.View","v","","void"), 268);
            
}
static{
	initJoinPoints();
	}
}
