/*
 * Click handler for the upcoming-scenes tab. onClick builds an AspectJ JoinPoint from a static
 * part made once at class load. It passes this listener, the view and the join point in a closure
 * to EventDispatcher.aroundClick, with NBSEventTraceEngine calls before and after.
 * handleWillStartClick takes those same three values and, unless the tab is already selected,
 * selects it, updates the shared FlashBuySceneTracker and swaps the child fragment. It then logs
 * the switch.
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
class FlashBuyMainFragment$7 implements View.OnClickListener {
    /**
     * Describes the execution of onClick(View). It is built once in the static initializer and
     * reused for each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The owning fragment, whose tabType, tab container, upcoming scene list and plazaId the
     * handler uses.
     */
    final FlashBuyMainFragment fragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FlashBuyMainFragment.java", FlashBuyMainFragment$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.fragment.FlashBuyMainFragment$7",
                "android.view.View", "view", "", "void"), 317);
    }

    FlashBuyMainFragment$7(FlashBuyMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns at once if the upcoming tab is already selected. Here tabType is assigned before the
     * container is told to select, but both happen before the tracker's setValue reads tabType.
     */
    static final void handleWillStartClick(FlashBuyMainFragment$7 listener, View view, JoinPoint joinPoint) {
        if (!listener.fragment.tabContainer.getFlashbuyWillStart().isSelected()) {
            listener.fragment.tabType = FlashBuyType.willstart.getResId();
            listener.fragment.tabContainer.selectWillStart();
            FlashBuySceneTracker.getInstance().setValue(listener.fragment.tabType);
            if (!CollectionUtils.isEmpty(listener.fragment.upcomingScenes)) {
                FlashBuySceneTracker.getInstance().setText(listener.fragment.upcomingScenes.get(0).getSceneId());
            } else {
                FlashBuySceneTracker.getInstance().setText("");
            }

            // The clicked layout's id is matched against the FlashBuyType resource ids to choose
            // the child fragment class.
            listener.fragment.showTabFragment(view.getId(), listener.fragment.buildSceneIntent());
            FlashBuyStatistics.logListNotStarted(listener.fragment.plazaId);
            FlashBuyStatistics.logSeckillListTab("1", "即将开始");
        }
    }

    @Override    // android.view.View$OnClickListener
    public void onClick(View view) {
        try {
            // onClickEventExit is skipped when the dispatch throws, since only the catch block
            // runs then.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick(new FlashBuyMainFragment7ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Propagates any Throwable from the dispatch unchanged, checked ones included, without
            // onClick declaring them.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast cannot fail, and the return type lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
