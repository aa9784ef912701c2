/*
 * Click listener for a comment author's avatar, opening that user's personal page. onClick records
 * the click with the trace engine and builds a join point. It then wraps the listener, view and
 * join point in a UserAvatarClickClosure and hands it to the event dispatcher. When the closure
 * runs, onClickAdvice does the routing.
 */
package com.galvalio.movie.mvc.adapter;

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

/**
 * 用户头像点击，跳转到个人主页
 */
@NBSInstrumented
class UserAvatarClickListener implements View.OnClickListener {
    /**
     * The comment whose user id decides the target page.
     */
    final MovieCommentModel.MovieCommentItemModel model;
    final MovieCommentItemController controller;

    UserAvatarClickListener(MovieCommentItemController controller, MovieCommentModel.MovieCommentItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses the static join point set up by initJoinPoints, with this listener and the
            // clicked view.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order here must match the indexes UserAvatarClickClosure reads: listener, then
            // view, then join point.
            Object[] state = {this, v, point};
            dispatcher.aroundClick(new UserAvatarClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the calls above reaches the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * 点击的实际处理：用户ID有效时跳转个人主页
     */
    static final void onClickAdvice(UserAvatarClickListener listener, View v, JoinPoint point) {
        // Does nothing when the user id is empty or contains an asterisk.
        if (TextUtils.isEmpty(listener.model.getUserId())
                || listener.model.getUserId().contains("*")) {
            return;
        }
        // The target is the personal-page scheme string formatted with the user id, routed from
        // the clicked view's context.
        FFanRouter.route(v.getContext(), ResourceUtils.getString(
                R.string.caprice_personal_skip_scheme,
                new Object[] {
                        listener.model.getUserId()
                }));

    }

    // 将任意异常原样抛出，无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so joinPoint is set before any onClick.
        initJoinPoints();
    }

    /**
     * It has no initializer of its own, so the value the static block assigns is kept.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MovieCommentItemController.java",
                UserAvatarClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.movie.mvc.adapter.MovieCommentItemController$1",
                        "android.view.View", "v", "", "void"), 64);
    }
}
