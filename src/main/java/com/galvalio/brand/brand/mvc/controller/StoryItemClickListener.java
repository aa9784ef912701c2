/*
 * Opens a brand story page when a story row is tapped. onClick passes itself, the tapped view and
 * a join point through a StoryClickClosure to EventDispatcher between trace enter and exit calls.
 * onStoryItemClick then records the click and starts an H5Service page whose URL
 * H5Pages.BRAND_STORY builds from the story id and brand id.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class StoryItemClickListener implements View.OnClickListener {
    /**
     * 执行方法内代码
     */
    static final void onStoryItemClick(StoryItemClickListener clickListener, View view,
                                                  org.aspectj.lang.JoinPoint joinPoint) {

        // Tracking comes before opening, so the click is recorded even if starting the page fails.
        BrandStatHelper.trackStoryClick(clickListener.model.getBrandId(), clickListener.model.getId());

        // Unlike the intro tap, the activity here is found from the tapped view itself.
        H5Service.getH5Service()
                .setActivity(ActivityUtils.getActivity(view))
                .setUrl(H5Pages.BRAND_STORY.getUrl(clickListener.model.getId(), clickListener.model.getBrandId())).start();
    }

    private final BrandStoryListItemBinder owner;
    private final BrandStoryListItemModel model;

    StoryItemClickListener(BrandStoryListItemBinder owner, BrandStoryListItemModel model) {
        this.owner = owner;
        this.model = model;
    }

    /**
     * 埋点调用入口
     * @param v 被点击的View对象
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            // The state order must match StoryClickClosure.run: listener, tapped view, join point.
            ProceedingJoinPoint closureBinder = new StoryClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648);

            EventDispatcher.getInstance().dispatchClick(closureBinder);

            // This is skipped when dispatch throws, since control moves to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the same throwable without the caller having to handle it.
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart clickStaticPart = null;
    private static void initStaticParts() {
        Factory factory = new Factory("BrandDetailsNewsListItemController.java", StoryItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsNewsListItemController$1", "android.view.View", "v", "", "void"), 42);
    }

    static {
        // Sets clickStaticPart at class load, before any onClick.
        initStaticParts();
    }

}
