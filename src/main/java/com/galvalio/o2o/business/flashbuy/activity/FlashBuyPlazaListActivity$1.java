package com.galvalio.o2o.business.flashbuy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyPlazaListFragment;
import com.galvalio.o2o.ffcommon.floatingball.action.FloatingBallNavigator;
import com.galvalio.o2o.ffcommon.floatingball.data.FloatingBallData;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Floating ball click listener. The work is in onClickBody, reached through the PlazaListClickAdvice
 * closure handed to EventDispatcher.aroundClick.
 */
@NBSInstrumented
class FlashBuyPlazaListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FlashBuyPlazaListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FlashBuyPlazaListActivity.java", FlashBuyPlazaListActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.activity.FlashBuyPlazaListActivity$1",
                        "android.view.View", "view", "", "void"), 89);
    }

    FlashBuyPlazaListActivity$1(FlashBuyPlazaListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(FlashBuyPlazaListActivity$1 self, View v, JoinPoint jp) {
        FloatingBallNavigator.navigate(self.activity);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order this, v, jp must match the casts in PlazaListClickAdvice.run.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new PlazaListClickAdvice(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
