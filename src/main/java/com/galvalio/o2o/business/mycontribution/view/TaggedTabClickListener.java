/*
 * Handles clicks on a tab view created by ContributionTaggedTab. onClick does not act directly: it
 * builds a join point for the click, packs this listener, the view and that join point into a
 * TaggedTabClickClosure, and passes it to EventDispatcher.aroundClick. The tab behaviour lives in
 * onClickAround, which runs only when that closure is run. onClickAround scrolls to top when the
 * tab is already selected, and otherwise moves the pager and notifies the tab's listener.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TaggedTabClickListener implements View.OnClickListener {
    /**
     * The static signature for the join point, built once in the static initializer before any
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ContributionTaggedTab outer;
    final ViewPager pager;
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ContributionTaggedTab.java", TaggedTabClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.view.ContributionTaggedTab$1", "android.view.View", "v", "", "void"), 32);
    }

    /**
     * Captures the tab, pager and page index when the tab view is created; the index stays fixed,
     * so it must remain that tab's page position.
     */
    TaggedTabClickListener(ContributionTaggedTab tab, ViewPager viewPager, int i) {
        this.outer = tab;
        this.pager = viewPager;
        this.position = i;
    }

    // Click handling body, invoked by the event aspect through TaggedTabClickClosure.
    static final void onClickAround(TaggedTabClickListener listener, View view, JoinPoint joinPoint) {
        // A click on an already selected tab calls ViewUtils.scrollToTop with the view's context
        // and returns, so the page does not change and the tab listener is not called.
        if (view.isSelected()) {
            ViewUtils.scrollToTop(view.getContext());
            return;
        }
        // Passing true asks the ViewPager for a smooth scroll to the tab's page.
        listener.pager.setCurrentItem(listener.position, true);
        // The listener is optional; it receives the tab's current user data, which may be null.
        if (listener.outer.clickListener != null) {
            listener.outer.clickListener.onClick(listener.outer.getUserData());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The trace engine's enter and exit calls bracket the dispatch; a throwable from
            // aroundClick skips the exit call and goes to the catch.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The slot order here is the order in which TaggedTabClickClosure.run casts the values
            // back.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new TaggedTabClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped; the throw keyword is never reached,
            // because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
