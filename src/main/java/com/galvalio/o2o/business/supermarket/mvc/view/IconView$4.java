/*
 * Handles clicks on the fourth icon tile using the shop id captured by
 * IconView.bindClickListeners. For each click, onClick derives a join point from the static part
 * built at class load. It places this listener, the view and the join point in a MapClickClosure
 * and passes it to EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls.
 * The closure's run calls _onClick, which logs the scan tab stat and has the owning IconView open
 * the map for the shop.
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
    class IconView$4 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final IconView iconView;
        final String shopId;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory joinpointfactory = new Factory("IconView.java", IconView$4.class);
            ajc$tjp_0 = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.supermarket.mvc.view.IconView$4", "android.view.View", "view", "", "void"), 186);
        }

        IconView$4(IconView iconView, String shopId) {
            this.iconView = iconView;
            this.shopId = shopId;
        }

        /**
         * Passes the view itself, not its context; openMap takes the context from the view.
         */
        static final void _onClick(IconView$4 listener, View view, JoinPoint joinPoint) {
            SupermarketStatLogger.trackScanTab(listener.shopId);
            listener.iconView.openMap(view, listener.shopId);
        }

        @Override
        public void onClick(final View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                EventDispatcher eDispatcher = EventDispatcher.getInstance();
                // MapClickClosure.run casts these slots by index, so their order is fixed.
                Object[] args = new Object[3];
                args[0] = this;
                args[1] = view;
                args[2] = joinPoint;

                eDispatcher.aroundClick(new MapClickClosure(
                        args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows whatever the around advice threw without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The method is declared to return RuntimeException so the caller can write throw,
            // though it never returns.
            throw (T) thrown;
        }
    }
