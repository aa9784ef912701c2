/*
 * Handles clicks on goodlife rows: onClick builds a join point from the static part set when the
 * class loads and passes a GoodlifeClickClosure to the event aspect's around advice, between
 * trace-engine enter and exit calls. The handler opens the article page in a web client and logs
 * the click.
 */
package com.galvalio.o2o.business.search.click;

import android.view.View;

import com.galvalio.event.dispatch.EventProxyAspectJ;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//生活库优惠点击事件
@NBSInstrumented
final class GoodlifeClickListener implements View.OnClickListener{
    
    final FoundItemDataModel model;
    final SourceType type;
    GoodlifeClickListener(FoundItemDataModel item, final SourceType type) {
        this.model = item;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        // Any throwable from the tracing, the aspect or the handler goes to rethrow, which skips
        // onClickEventExit.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            // The array order of listener, view and join point must match the indexes
            // GoodlifeClickClosure casts.
            EventProxyAspectJ.aspectOf().aroundOnClick(
                    new GoodlifeClickClosure(new Object[] { this, v, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * The web client is created from the activity that ActivityUtils finds for the clicked view;
     * appending "" turns the article id into its string form for the URL.
     */
    static final void handleGoodlifeClick(GoodlifeClickListener self, View v, JoinPoint thisJoinPoint) {
        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                .setUrl(H5Pages.SMART_LIFE_ARTICLE.getUrl(self.model.getArticleId() + "")).open();
        // Logs after opening, with PlazaManager's current city, a null plaza and the one-based
        // position: sort index 2 is sent as "3".
        SearchStatistics2.logLiveRecClick(self.type, PlazaManager
                .getInstance().getCurrentCityId(), null, self.model.getArticleId(),
                String.valueOf(self.model.getSortIndex()+1));            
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
                GoodlifeClickListener.class);

        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.search.utils.FoundTypeViewUtils$3",
                        "android.view.View", "v", "", "void"), 128);
    }

    //原样抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unwrapped; the declared return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
