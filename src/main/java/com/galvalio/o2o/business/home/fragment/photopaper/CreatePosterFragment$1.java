/*
 * Handles taps on CreatePosterFragment's create button. Each click is reported to the tracing
 * engine, wrapped with an AspectJ join point, and handed to the event dispatcher's around-click
 * hook inside a closure. openSharePosterAndFinish holds the click's work: it opens the
 * share-poster screen for the fragment's commentId, closes the host activity and logs a tracking
 * event.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.photopaper.SharePosterActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CreatePosterFragment$1 implements View.OnClickListener {
    /**
     * The fragment whose commentId and activity the click work reads. The constructor sets it
     * once.
     */
    final CreatePosterFragment fragment;


    CreatePosterFragment$1(CreatePosterFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        Factory factory = new Factory("CreatePosterFragment.java", CreatePosterFragment$1.class);
        // Built once when the class loads. Every click reuses this static part to make its own
        // join point.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.photopaper.CreatePosterFragment$1", "android.view.View", "v", "", "void"), 52);
    }

    @Override
    public void onClick(View view) {
        try {
            // The enter and exit calls bracket the dispatch so the tracing engine sees the click's
            // span. An exception thrown by the dispatch skips the exit call.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CreatePosterShareClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes the same listener, view and join point that onClick packs, in that order, into the
     * closure's argument array. The join point is not read here.
     */
    static final void openSharePosterAndFinish(CreatePosterFragment$1 listener, View view, JoinPoint joinPoint) {
        SharePosterActivity.launch(view.getContext(), listener.fragment.commentId);
        // The share screen is launched from the view's context before the host activity finishes.
        listener.fragment.getActivity().finish();
        HomeTrackUtils.trackDailyPicPosterClick(listener.fragment.commentId);
    }

    // Rethrows checked throwables from the around advice unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
