/*
 * Handles a tap on the "more" header of the multi-goods layout. The tap runs through
 * EventDispatcher.aroundClick inside a Click3Closure, whose run calls openMore. openMore opens the
 * ad page for the model's ad id and records a more-click stat rather than a goods click.
 * NBSEventTraceEngine calls bracket the dispatch, and the join point reuses a static part built
 * when the class loads.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.appliance.helper.ApplianceClickStat;
import com.galvalio.o2o.business.appliance.model.NewUserModel;
import com.galvalio.o2ocommon.ffservice.mycomment.AdServiceFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MoreGoodsClickListener implements View.OnClickListener {
    /**
     * Assigned once by ajc$preClinit during class initialization, before any onClick can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NewUserController outer;
    final NewUserModel model;

    MoreGoodsClickListener(NewUserController outer, NewUserModel newUserModel) {
        this.outer = outer;
        this.model = newUserModel;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewUserController.java", MoreGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.NewUserController$3", "android.view.View", "v", "", "void"), 116);
    }

    static {
        ajc$preClinit();
    }

    // Click body invoked through the woven around-closure
    static final void openMore(MoreGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // Uses the same ad id as AdClickListener; only the stat call differs. model.getNewUser()
        // must be non-null when the header is tapped.
        AdServiceFactory.getInstance().getAdService().openAdPage(view.getContext(), listener.model.getNewUser().getAdId());
        ApplianceClickStat.onMoreClick();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state array order of listener, view and join point is what Click3Closure.run
            // relies on when casting.
            EventDispatcher.getInstance().aroundClick(new Click3Closure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If the dispatch throws, onClickEventExit is skipped and the Throwable is rethrown
            // as-is.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime and the original Throwable escapes
        // without wrapping.
        throw (T) thrown;
    }
}
