package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.utils.SearchUtils;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.trade.fragment.FlashPayListFragment;
import com.galvalio.o2o.business.shopping.activity.ShoppingSearchBtnView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of FlashPayListActivity; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through FlashPayListClickClosure.
 */
@NBSInstrumented
class FlashPayListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final FlashPayListActivity activity;

    static {
        Factory factory = new Factory("FlashPayListActivity.java", FlashPayListActivity$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.activity.FlashPayListActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    FlashPayListActivity$1(FlashPayListActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(FlashPayListActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.openSearch();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; FlashPayListClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new FlashPayListClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
