/*
 * Handles taps on an article list item. onClick wraps the tap in a join point and an
 * ArticleClickClosure and hands both to the event dispatcher. openArticle, which the closure
 * calls, logs the view and opens the article page in the H5 container. The listener keeps the
 * binder, model and item view it was built with, and openArticle reads the model and view from it.
 * The static join-point descriptor is built once when the class loads and reused for every click.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.smartlife.model.ArticleItemModel;
import com.galvalio.o2o.business.smartlife.mvc.view.CMSListItemView;
import com.galvalio.o2o.business.smartlife.utils.EventLogger;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
/* package */class ArticleClickListener implements View.OnClickListener {

    final ArticleItemBinder binder;

    final ArticleItemModel model;

    final CMSListItemView view;

    ArticleClickListener(ArticleItemBinder binder, ArticleItemModel model, CMSListItemView view) {
        this.binder = binder;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matters: ArticleClickClosure.run casts slot 0 to the listener, slot 1 to the
            // view and slot 2 to the join point.
            Object[] state = {this, v, clickPoint};
            // the event aspect runs openArticle through the closure
            dispatcher.aroundClick(new ArticleClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets the compiler treat this path as
            // ending, so checked throwables leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

	static final void openArticle(ArticleClickListener listener, View v, JoinPoint joinPoint) {
        EventLogger.logArticleView(listener.model.getTargetId());
		if (listener.model != null) {
			// Opens the page from the Activity that hosts the item view; the numeric article id is
			// turned into a string by concatenation before the page builds its URL.
			H5Service.getH5Service()
					.with(ActivityUtils.findActivity(listener.view))
					.setUrl(H5Pages.SMART_LIFE_ARTICLE.getUrl(listener.model.getArticleId() + ""))
					.start();
		}
	}

    private static JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
		Factory factory = new Factory("CMSListItemController.java",
				ArticleClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
				"com.galvalio.o2o.business.smartlife.mvc.controller.CMSListItemController$1",
                        "android.view.View", "v", "", "void"), 47);
	}

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
