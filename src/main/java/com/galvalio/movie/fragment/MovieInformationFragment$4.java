package com.galvalio.movie.fragment;

import android.view.View;
import android.widget.ImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A picture of a multiple-choice poll: a tap toggles this picture alone.
 */
@NBSInstrumented
class MovieInformationFragment$4 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ImageView selectView;

    static {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieInformationFragment$4", "android.view.View", "v", "", "void"), 796);
    }

    MovieInformationFragment$4(ImageView selectView) {
        this.selectView = selectView;
    }

    /** The click body, run by the event dispatcher through MovieInformationClick4Closure. */
    static final void handlePicToggleClick(MovieInformationFragment$4 listener, View v, JoinPoint joinPoint) {
        listener.selectView.setSelected(!listener.selectView.isSelected());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieInformationClick4Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
