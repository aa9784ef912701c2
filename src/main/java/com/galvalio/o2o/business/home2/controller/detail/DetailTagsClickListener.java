/*
 * Opens a search for one tag's keyword when that tag is clicked. onClick reports the click to the
 * NBS trace engine and builds an AspectJ join point from the static part made at class load. It
 * then packs this listener, the view and the join point into a DetailTagsClickClosure and hands it
 * to EventDispatcher.aroundClick, which runs handleTagClick through the closure. Any throwable on
 * that path is rethrown unchecked.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.view.detail.DetailTagsView;
import com.galvalio.o2o.business.search.click.SearchNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailTagsClickListener implements View.OnClickListener {
    final DetailTagsController controller;
    final DetailTagsView view;
    final String tag;

    DetailTagsClickListener(DetailTagsController controller, DetailTagsView view, String tag) {
        this.controller = controller;
        this.view = view;
        this.tag = tag;
    }

    // Click body, run by the event aspect through DetailTagsClickClosure.
    static final void handleTagClick(DetailTagsClickListener clickListener, View view, JoinPoint joinPoint) {
        // Uses the context of the DetailTagsView and the tag captured at construction, not the
        // clicked view's own context.
        SearchNavigator.openSearchWithKeyword(clickListener.view.getContext(), clickListener.tag);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new DetailTagsClickClosure(state).linkClosureAndJoinPoint(69648));
            // Exit is reported only when the dispatch returns normally; a throwable skips this
            // line.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
		// The static part must exist before any onClick builds a join point from it.
		ajc$preClinit();
	}

	// Builds the static join point part describing onClick.
	private static void ajc$preClinit() {
		Factory factory = new Factory(
				"DetailTagsViewController.java", DetailTagsClickListener.class);
		ajc$tjp_0 = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.galvalio.o2o.business.home2.controller.detail.DetailTagsViewController$1",
								"android.view.View", "v", "", "void"), 44);
	}

	/**
	 * Shared by every instance and set once in the static initializer.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
}
