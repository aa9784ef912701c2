package com.galvalio.movie.fragment;

import android.view.View;
import android.widget.ImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A row of a multiple-choice poll: a tap toggles this row alone.
 */
@NBSInstrumented
class MovieInformationFragment$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ImageView selectView;

    static {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.fragment.MovieInformationFragment$2", "android.view.View", "v", "", "void"), 768);
    }

    MovieInformationFragment$2(ImageView selectView) {
        this.selectView = selectView;
    }

    /** The click body, run by the event dispatcher through MovieInformationClick2Closure. */
    static final void handleToggleClick(MovieInformationFragment$2 listener, View v, JoinPoint joinPoint) {
        listener.selectView.setSelected(!listener.selectView.isSelected());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new MovieInformationClick2Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
