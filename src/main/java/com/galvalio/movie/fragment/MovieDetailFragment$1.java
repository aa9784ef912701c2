package com.galvalio.movie.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieCommentActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击评论: the write-comment button of the film detail; logged out it asks for a login first.
 */
@NBSInstrumented
class MovieDetailFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieDetailFragment fragment;

    static {
        Factory factory = new Factory("MovieDetailFragment.java", MovieDetailFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieDetailFragment$1", "android.view.View", "v", "", "void"), 177);
    }

    MovieDetailFragment$1(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MovieDetailClick1Closure. */
    static final void handleClick(MovieDetailFragment$1 listener, View v, JoinPoint joinPoint) {
        // Writing a comment needs a login. A successful login reaches the fragment's
        // accountListener, which reloads the list.
        MovieDetailFragment fragment = listener.fragment;
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().login(fragment.mActivity);
        } else {
            MovieCommentActivity.start(fragment.mActivity, fragment.mMovieFilmNo, fragment.mMovieTitle);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieDetailClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
