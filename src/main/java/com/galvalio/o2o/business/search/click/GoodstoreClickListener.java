/*
 * Handles clicks on goodstore rows: onClick builds a join point from the static part set when the
 * class loads and passes a GoodstoreClickClosure to the event aspect's around advice, between
 * trace-engine enter and exit calls. The handler opens the store page and logs the click using the
 * item's own city and plaza.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import com.galvalio.event.dispatch.EventProxyAspectJ;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//商户库优惠点击事件
@NBSInstrumented
final class GoodstoreClickListener implements View.OnClickListener{
    
    final FoundItemDataModel model;
    final SourceType type;
    GoodstoreClickListener(FoundItemDataModel item, final SourceType type){
        this.model = item;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        // Any throwable is rethrown unchanged through rethrow, and onClickEventExit is then
        // skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The array order of listener, view and join point must match the indexes
            // GoodstoreClickClosure casts.
            EventProxyAspectJ.aspectOf().aroundOnClick(
                    new GoodstoreClickClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Unlike the goodlife handler, the web client is created from the application context, not
     * from the clicked view's activity.
     */
    static final void handleGoodstoreClick(GoodstoreClickListener self, View v, JoinPoint thisJoinPoint) {
        H5Service.getH5Service()
                .createWebClient(AppContextHolder.getContext())
                .setUrl(H5Pages.MERCHANT_STORE.getUrl(self.model.getStoreId()))
                .open();
        // City and plaza come from the item rather than PlazaManager; the position is one-based,
        // so sort index 0 is logged as "1".
        SearchStatistics2.logStoreRecClick(self.type, self.model.getCityId(), self.model.getPlazaId(), self.model.getStoreId(), String.valueOf(self.model.getSortIndex() + 1)); 
    }
    /**
     * Static join point part shared by every click, set by the static initializer before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart joinPoint;
    
    static {
        initJoinPoint();
    }
    
    /**
     * Builds the static part once from the signature strings as given, describing an onClick
     * taking View v and returning void.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory(
                "FoundTypeViewUtils.java",
                GoodstoreClickListener.class);

        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.FoundTypeViewUtils$2",
                        "android.view.View", "v", "", "void"), 103);
    }

    //原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unwrapped; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
