/*
 * Click listener for the call button on the feedback detail screen. Each click is logged with the
 * NBS trace engine, packed with its view and an AspectJ join point into a closure, and handed to
 * the shared EventDispatcher's aroundClick. onClickBody holds the real work: it asks the owning
 * fragment to dial the customer service number.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FeelbackDetailFragment$1 implements View.OnClickListener {
  final FeelbackDetailFragment owner;
  /**
   * Static join point for this class's onClick execution. The static initializer fills it once,
   * before any click, and every JoinPoint built in onClick reuses it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory =
                new Factory("FeelbackDetailFragment.java", FeelbackDetailFragment$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.FeelbackDetailFragment$1", "android.view.View", "v", "", "void"), 66);
    }

    FeelbackDetailFragment$1(FeelbackDetailFragment feelbackDetailFragment) {
        this.owner = feelbackDetailFragment;
    }

    // The actual click work, run by the click closure once the event dispatcher proceeds
    static final void onClickBody(FeelbackDetailFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.owner.callCustomerService();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The dispatcher, not this method, decides when the click body runs. The closure
            // carries the listener, the view and the join point in that order, which matches
            // onClickBody's parameters.
            instance.aroundClick(new FeelbackDetailClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged through rethrow, and
            // onClickEventExit is skipped in that case.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type and the cast is erased, so a checked throwable passes
        // through without a throws clause. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
