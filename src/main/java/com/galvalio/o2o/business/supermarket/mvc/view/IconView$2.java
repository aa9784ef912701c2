/*
 * Handles clicks on the second icon tile with the shop id captured by IconView.bindClickListeners.
 * onClick creates a join point from the class-level static part, stores itself, the view and the
 * join point in a CampaignClickClosure, and hands that to EventDispatcher.aroundClick inside
 * NBSEventTraceEngine enter and exit calls. The closure's run leads to _onClick, which records the
 * activity tab stat and asks the owning IconView to open the campaign screen from the clicked
 * view.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
    class IconView$2 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final IconView iconView;
        final String shopId;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory joinpointfactory = new Factory("IconView.java", IconView$2.class);
            ajc$tjp_0 = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.supermarket.mvc.view.IconView$2", "android.view.View", "view", "", "void"), 170);
        }

        IconView$2(IconView iconView, String shopId) {
            this.iconView = iconView;
            this.shopId = shopId;
        }

        /**
         * Static, so it reaches the shop id and the owning view only through the listener passed
         * in as state.
         */
        static final void _onClick(IconView$2 listener, View view, JoinPoint joinPoint) {
            SupermarketStatLogger.trackActivityTab(listener.shopId);
            listener.iconView.openCampaign(view, listener.shopId);
        }

        @Override
        public void onClick(final View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                EventDispatcher eDispatcher = EventDispatcher.getInstance();
                // CampaignClickClosure.run reads these slots by position, so the order of
                // listener, view and join point must not change.
                Object[] args = new Object[3];
                args[0] = this;
                args[1] = view;
                args[2] = joinPoint;

                eDispatcher.aroundClick(new CampaignClickClosure(
                        args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows whatever the around advice threw without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Nothing is wrapped, because the erased cast to T does nothing at runtime.
            throw (T) thrown;
        }
    }
