/*
 * Handles a tap on a review author's avatar. onClick wraps the call in NBSEventTraceEngine enter
 * and exit hooks, builds a join point from the static part set at class load, and passes an
 * AuthorClickAdvice holding this listener, the view and that join point to
 * EventDispatcher.aroundClick. When the closure runs, handleClick opens the author's personal page
 * through the router.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AuthorClickListener implements View.OnClickListener{
    final MovieInformationCommentController controller;
    final MovieCommentModel.MovieCommentItemModel model;

    AuthorClickListener(MovieInformationCommentController controller, MovieCommentModel.MovieCommentItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Routes only when the user id is non-empty and contains no '*'; the id is formatted into
     * caprice_personal_skip_scheme to build the route, otherwise the tap does nothing.
     */
    static final void handleClick(AuthorClickListener listener, View v, JoinPoint jp) {
        if (!TextUtils.isEmpty(listener.model.getUserId())
                && !listener.model.getUserId().contains("*")) {
            FFanRouter.route(v.getContext(), ResourceUtils.getString(
                    R.string.caprice_personal_skip_scheme, listener.model.getUserId()));
        }
    }

    // The click is woven: the dispatcher runs handleClick through the advice closure.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new AuthorClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable, checked or not, leaves onClick unwrapped;
     * the RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

            private static void initPointcut() {
            Factory jp = new Factory("MovieInformationCommentController.java", AuthorClickListener.class);
            clickStaticPart = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieInformationCommentController$1", "android.view.View", "v", "", "void"), 99);
    }

        /**
         * This null initializer sits above the static block, and Java runs static initializers in
         * text order; below the block it would reset what initPointcut stored.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
    static {
        AuthorClickListener.initPointcut();
    }
}
