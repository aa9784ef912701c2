/*
 * Handles a tap on a review's thumb-up label. The tap runs inside NBSEventTraceEngine hooks, and
 * EventDispatcher.aroundClick receives a ThumbUpClickAdvice whose closure calls handleClick. A
 * logged-out user is sent to login; for a logged-in user the tap toggles the controller's like
 * flag, sends the request and updates the cached state and icon at once. The count changes only
 * when the server reply arrives.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.mvc.view.MovieInformationCommentView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ThumbUpClickListener implements View.OnClickListener{
    final MovieInformationCommentController controller;
    final MovieInformationCommentView commentView;
    final MovieCommentModel.MovieCommentItemModel model;

    ThumbUpClickListener(MovieInformationCommentController controller, MovieInformationCommentView commentView, MovieCommentModel.MovieCommentItemModel model) {
        this.controller = controller;
        this.commentView = commentView;
        this.model = model;
    }

    static final void handleClick(ThumbUpClickListener listener, View v, JoinPoint jp) {
        // Logged out: the navigator starts login from the comment view's context and gets the
        // controller's login listener; no request is sent and no state changes.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator()
                    .launchLogin(listener.commentView.getContext());

            ServiceLocator.getService().getNavigator()
                    .setLoginListener(listener.controller.listener);
        } else {
            // The toggle comes before sendLike, so the request carries the new state, e.g. liked
            // false becomes true, a like is sent, and on success the cached count rises by one.
            listener.controller.liked = !listener.controller.liked;

            listener.controller.sendLike(listener.controller.liked, listener.model.getReviewId(), listener.commentView);

            // State and icon level follow the toggled flag at once, 1 for liked and 0 otherwise,
            // the values bind later reads back from likeStates.
            if (listener.controller.liked) {
                listener.controller.likeStates.put(listener.model.getReviewId(), 1);
                listener.commentView.getThumbUp().getCompoundDrawables()[0].setLevel(1);
            } else {
                listener.controller.likeStates.put(listener.model.getReviewId(), 0);
                listener.commentView.getThumbUp().getCompoundDrawables()[0].setLevel(0);
            }
        }
    }

    // The click is woven: the dispatcher runs handleClick through the advice closure.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ThumbUpClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op, so checked throwables leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

            private static void initPointcut() {
            Factory jp = new Factory("MovieInformationCommentController.java", ThumbUpClickListener.class);
            clickStaticPart = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.MovieInformationCommentController$2", "android.view.View", "v", "", "void"), 122);
    }

        private static JoinPoint.StaticPart clickStaticPart = null;
    static {
        ThumbUpClickListener.initPointcut();
    }
}
