package com.galvalio.movie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieInformationDetailModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The vote button of a news page's poll: logged out it asks for a login, else it sends the rows chosen.
 */
@NBSInstrumented
class MovieInformationFragment$13 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MovieInformationFragment fragment;
    final LinearLayout voteList;
    final MovieInformationDetailModel.Vote vote;

    static {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment$13.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieInformationFragment$13", "android.view.View", "v", "", "void"), 557);
    }

    MovieInformationFragment$13(MovieInformationFragment fragment, LinearLayout voteList, MovieInformationDetailModel.Vote vote) {
        this.fragment = fragment;
        this.voteList = voteList;
        this.vote = vote;
    }

    /** The click body, run by the event dispatcher through MovieInformationClick13Closure. */
    static final void handleVoteClick(MovieInformationFragment$13 listener, View v, JoinPoint joinPoint) {
        MovieInformationFragment fragment = listener.fragment;
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().startLogin(fragment.getActivity());
            ServiceLocator.getService().getNavigator().addLoginListener(fragment.loginListener);
        } else if (fragment.hasSelection(listener.voteList, fragment.isPicVote)) {
            String selectedIds = fragment.collectSelectedIds(listener.voteList, listener.vote.getList(), fragment.isPicVote);
            fragment.submitVote(selectedIds);
        } else {
            ToastUtils2.show(R.string.movie_vote_no_select);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieInformationClick13Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
