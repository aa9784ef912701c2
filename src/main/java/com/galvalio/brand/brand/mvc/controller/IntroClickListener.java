/*
 * Opens the brand introduction page when the header logo is tapped. onClick packs itself, the
 * tapped view and a join point into an IntroClickClosure and passes it to EventDispatcher between
 * trace enter and exit calls. onIntroClick, reached through that closure, starts an H5Service page
 * for the model's intro URL.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class IntroClickListener implements View.OnClickListener {

    /**
     * 执行方法内代码
     */
    static final void onIntroClick(IntroClickListener clickListener, View view,
                                                  JoinPoint joinPoint) {
        // The activity comes from the stored header view rather than from the tapped logo view.
        H5Service.getH5Service()
                .setActivity(ActivityUtils.getActivity(clickListener.view))
                .setUrl(clickListener.model.getIntroUrl()).start();
    }

    private final BrandTopBinder owner;
    private final BrandDetailsTopView view;
    private final BrandDetailsBaseInfoDataModel model;

    IntroClickListener(BrandTopBinder owner, BrandDetailsTopView view, BrandDetailsBaseInfoDataModel model) {
        this.owner = owner;
        this.view = view;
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

            // The state order must match IntroClickClosure.run: listener, tapped view, join point.
            // Any other order fails its casts.
            ProceedingJoinPoint closureBinder = new IntroClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648);
            EventDispatcher.getInstance().dispatchClick(closureBinder);

            // This is skipped when dispatch throws, since control moves to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart clickStaticPart = null;
    private static void initStaticParts() {
        Factory factory = new Factory("BrandDetailsTopController.java", IntroClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsTopController$1", "android.view.View", "v", "", "void"), 53);
    }

    static {
        // Builds clickStaticPart when the class loads, before any onClick.
        initStaticParts();
    }

}
