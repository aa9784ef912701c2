/*
 * Click handler for the ongoing-scenes tab. onClick builds an AspectJ JoinPoint from the static
 * part created once in the static initializer. It then hands this listener, the view and that join
 * point to EventDispatcher.aroundClick inside a closure, with NBSEventTraceEngine enter and exit
 * calls around the dispatch. handleStartDoingClick holds the tab-switch logic and takes the same
 * three values that onClick packs into the closure. That logic writes the fragment's tab state and
 * the shared FlashBuySceneTracker, then swaps in the child fragment.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.flashbuy.notification.FlashBuySceneTracker;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyMainFragment$6 implements View.OnClickListener {
    /**
     * Describes the execution of onClick(View). It is filled once when the class loads, and every
     * click reuses it to make a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The owning fragment. The handler reads its tab container, scene lists and plazaId, and
     * writes its tabType.
     */
    final FlashBuyMainFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FlashBuyMainFragment.java", FlashBuyMainFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.fragment.FlashBuyMainFragment$6",
                "android.view.View", "view", "", "void"), 298);
    }

    FlashBuyMainFragment$6(FlashBuyMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing when the ongoing tab is already selected, so a repeat click causes no fragment
     * swap and logs no statistics. tabType is set before the tracker's setValue so the tracker
     * stores the new tab id.
     */
    static final void handleStartDoingClick(FlashBuyMainFragment$6 listener, View view, JoinPoint joinPoint) {
        if (!listener.fragment.tabContainer.getFlashbuyStartDoing().isSelected()) {
            listener.fragment.tabContainer.selectStartDoing();
            listener.fragment.tabType = FlashBuyType.startdoing.getResId();
            FlashBuySceneTracker.getInstance().setValue(listener.fragment.tabType);
            // The tracker text must hold the first ongoing scene id, or "" when the list is null
            // or empty, before showTabFragment runs. buildSceneIntent copies that text into adId.
            if (!CollectionUtils.isEmpty(listener.fragment.ongoingScenes)) {
                FlashBuySceneTracker.getInstance().setText(listener.fragment.ongoingScenes.get(0).getSceneId());
            } else {
                FlashBuySceneTracker.getInstance().setText("");
            }

            // showTabFragment matches the clicked layout's id against the FlashBuyType resource
            // ids to pick the fragment class.
            listener.fragment.showTabFragment(view.getId(), listener.fragment.buildSceneIntent());
            FlashBuyStatistics.logListStarted(listener.fragment.plazaId);
            FlashBuyStatistics.logSeckillListTab("1", "抢购中");
        }
    }

    @Override    // android.view.View$OnClickListener
    public void onClick(View view) {
        try {
            // The exit call sits inside the try after the dispatch, so it is skipped if the
            // dispatch throws.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FlashBuyMainFragment6ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets any Throwable, checked ones included, leave onClick unchanged even though
            // onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails, and the caller's "throw rethrow(...)"
        // compiles because of the RuntimeException return type.
        throw (T) thrown;
    }
}
