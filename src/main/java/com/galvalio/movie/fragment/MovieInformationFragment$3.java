package com.galvalio.movie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.mvc.view.MovieInformationPicVoteItemContainer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A picture of a single-choice poll: a tap toggles this picture and clears the others.
 */
@NBSInstrumented
class MovieInformationFragment$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieInformationPicVoteItemContainer voteItemContainer;
    final ImageView selectView;
    final LinearLayout voteList;

    static {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieInformationFragment$3", "android.view.View", "v", "", "void"), 783);
    }

    MovieInformationFragment$3(MovieInformationPicVoteItemContainer voteItemContainer, ImageView selectView, LinearLayout voteList) {
        this.voteItemContainer = voteItemContainer;
        this.selectView = selectView;
        this.voteList = voteList;
    }

    /** The click body, run by the event dispatcher through MovieInformationClick3Closure. */
    static final void handlePicSelectClick(MovieInformationFragment$3 listener, View v, JoinPoint joinPoint) {
        listener.selectView.setSelected(!listener.selectView.isSelected());
        for (int i = 0; i < listener.voteList.getChildCount(); i++) {
            if (listener.voteItemContainer.getId() != listener.voteList.getChildAt(i).getId()) {
                ((MovieInformationPicVoteItemContainer) listener.voteList.getChildAt(i)).getMovieVoteSelect().setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieInformationClick3Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
