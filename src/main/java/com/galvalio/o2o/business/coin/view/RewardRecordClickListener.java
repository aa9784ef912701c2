/*
 * Opens the reward record screen when the container's record text is clicked. The click first goes
 * through a trace wrapper and then becomes an AspectJ join point, built from a descriptor made
 * once at class load. The event dispatcher's aroundClick receives that join point inside a
 * closure, together with the listener and view. openRewardRecord takes the same three values and
 * starts RewardRecordActivity with the clicked view's context rather than the owner's.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2o.business.coin.activity.RewardRecordActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RewardRecordClickListener implements View.OnClickListener {
    /**
     * Assigned by the static block below, which runs after this null initializer, so it is set
     * before the first click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final MyCourtesyHeaderContainer owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyCourtesyHeaderContainer.java", RewardRecordClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "",
                "android.view.View", "view", "", "void"), 113);
    }

    RewardRecordClickListener(MyCourtesyHeaderContainer owner) {
        this.owner = owner;
    }

    // The click body runs through the event dispatcher around the join point.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // If aroundClick throws, onClickEventExit is not reached and the throwable is rethrown
            // unchanged.
            dispatcher.aroundClick(new RewardRecordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void openRewardRecord(RewardRecordClickListener listener, View v, JoinPoint joinPoint) {
        RewardRecordActivity.start(v.getContext());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
