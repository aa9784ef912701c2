package com.galvalio.o2o.business.supermarket.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.supermarket.fragment.SuperMarketListFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.mirero.base.utils.ResourceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search entry click listener of the right title. The work is in onClick, reached through the SuperMarketListClickClosure
 * closure handed to EventDispatcher.aroundClick.
 */
@NBSInstrumented
class SuperMarketListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SuperMarketListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SuperMarketListActivity.java", SuperMarketListActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.activity.SuperMarketListActivity$1",
                        "android.view.View", "view", "", "void"), 47);
    }

    SuperMarketListActivity$1(SuperMarketListActivity activity) {
        this.activity = activity;
    }

    static final void onClick(SuperMarketListActivity$1 self, View v, JoinPoint jp) {
        SearchLauncher.startSearch(v.getContext(), SearchArea.CITY, SourceType.CITY_MALL);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order this, v, jp must match the casts in SuperMarketListClickClosure.run.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new SuperMarketListClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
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
