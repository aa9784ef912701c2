package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.activity.ShoppingSearchBtnView;
import com.galvalio.o2o.business.shopping.fragment.GoodsListFragment;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search button click listener of the right title. The work is in handleClick, reached through the GoodsListClickAdvice
 * closure handed to EventDispatcher.aroundClick.
 */
@NBSInstrumented
class GoodsListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GoodsListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsListActivity.java", GoodsListActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.activity.GoodsListActivity$1",
                        "android.view.View", "view", "", "void"), 91);
    }

    GoodsListActivity$1(GoodsListActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(GoodsListActivity$1 self, View v, JoinPoint jp) {
        self.activity.openSearch();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order this, v, jp must match the casts in GoodsListClickAdvice.run.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new GoodsListClickAdvice(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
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
