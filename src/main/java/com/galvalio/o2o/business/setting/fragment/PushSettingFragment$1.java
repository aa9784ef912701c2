/*
 * Click listener for the clear-messages text on the push settings screen. Each click is logged
 * with the NBS trace engine, packed with its view and an AspectJ join point into a closure, and
 * passed to EventDispatcher.aroundClick. onClickBody asks the owning fragment to delete messages.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PushSettingFragment$1 implements View.OnClickListener {
  final PushSettingFragment owner;
  /**
   * Static join point for this class's onClick execution. The static initializer sets it once, and
   * every JoinPoint made in onClick reuses it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory =
                new Factory("PushSettingFragment.java", PushSettingFragment$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.PushSettingFragment$1", "android.view.View", "v", "", "void"), 56);
    }

    PushSettingFragment$1(PushSettingFragment pushSettingFragment) {
        this.owner = pushSettingFragment;
    }

    // The actual click work, run by the click closure once the event dispatcher proceeds
    static final void onClickBody(PushSettingFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.owner.deleteMessages();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The dispatcher decides when the body runs. The closure arguments follow
            // onClickBody's parameter order: listener, view, join point.
            instance.aroundClick(new PushSettingClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable propagates unchanged through rethrow, and onClickEventExit is skipped
            // in that case.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to an unchecked T lets a checked throwable escape without a throws
        // clause. The return type only allows the throw rethrow(...) form.
        throw (T) thrown;
    }
}
