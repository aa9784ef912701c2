/*
 * Handles clicks on the fragment's scroll-to-top button, which showScrollTopButton attaches anew
 * each time it shows the button. onClick doesn't perform the action itself: it packs this
 * listener, the clicked view and a join point made from the static part into a
 * NewFoodFragment15ClickWrapper for EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine
 * calls. The action sits in the static handleClick, which reaches the fragment through owner.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewFoodFragment$15 implements View.OnClickListener {
         final  HomeNewFoodFragment owner;

          HomeNewFoodFragment$15(HomeNewFoodFragment owner1){
              owner=owner1;
              }
        static final void handleClick(HomeNewFoodFragment$15 ajc$this,View v,JoinPoint joinPoint){
            // An empty list has nothing to scroll back to, so the click does nothing.
            if (ajc$this.owner.recyclerView.getChildCount() == 0) {
                return;
            }
            ajc$this.owner.scrollToTop();
            ajc$this.owner.hideScrollTopButton();
            // A synthetic idle state makes the listener report exposure and re-decide the button,
            // as a finished scroll would.
            ajc$this.owner.scrollListener.onScrollStateChanged(ajc$this.owner.recyclerView, android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);

    }
    private static JoinPoint.StaticPart ajc$swJpMethodField0;
        private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("HomeNewFoodFragment.java", HomeNewFoodFragment$15.class);
        ajc$swJpMethodField0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeNewFoodFragment$3", "android.view.View", "v", "", "void"), 296);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            {
                EventDispatcher.getInstance().aroundClick(new NewFoodFragment15ClickWrapper(new Object[]{this, v, Factory.makeJP(ajc$swJpMethodField0, this, this, v)
                }).linkClosureAndJoinPoint(69648));
            }

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // passes any exception of the click aspect on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones too, escape onClick unwrapped.
        throw (T) thrown;
    }

}
