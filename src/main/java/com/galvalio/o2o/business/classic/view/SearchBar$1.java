/*
 * Click listener for the search bar's text view that routes each click through instrumentation. It
 * brackets the click with NBSEventTraceEngine enter and exit calls, builds an AspectJ join point,
 * and hands a SearchBarClickClosure to EventDispatcher; that closure calls onClickBody.
 * onClickBody opens the city-area source search with the bar's sourceType and logs a stat event.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchBar$1 implements View.OnClickListener {
	/**
	 * Built once in the static initializer and reused for the join point of every click.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final SearchBar searchBar;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("SearchBar.java", SearchBar$1.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.view.SearchBar$1",
						"android.view.View", "v", "", "void"), 63);
	}

	SearchBar$1(final SearchBar searchBar) {
		this.searchBar = searchBar;
	}

	static final void onClickBody(SearchBar$1 listener, View v, JoinPoint joinPoint) {
		// sourceType is read from the bar at click time, so changes made after the listener was
		// attached still apply.
		SearchService.getInstance().getSearchOperations().openSourceSearch(v.getContext(),
				SearchArea.CITY, listener.searchBar.sourceType);
		StatHelper.trackEvent("HOMEPAGE_NEW_SEARCH");
	}

	@Override
	public void onClick(final View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Join point with this listener as both this and target, and the clicked view as its
			// only argument.
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] os = {this, v, joinPoint};
			dispatcher.dispatch(new SearchBarClickClosure(os).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Rethrows any throwable unchanged, checked or not, without wrapping; onClickEventExit
			// is skipped on that path.
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
