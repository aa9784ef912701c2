/*
 * Handles clicks on the first icon tile and holds the shop and poster ids captured by
 * IconView.bindClickListeners. onClick builds a join point from the static part prepared at class
 * load, packs itself, the view and that join point into a PosterClickClosure, and passes it to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. The click's work
 * sits in _onClick, which is reached through the closure's run: it logs the poster tab stat and
 * launches SuperMarketPosterActivity.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.supermarket.activity.SuperMarketPosterActivity;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
    class IconView$1 implements View.OnClickListener {
        /**
         * Set once by the static initializer and shared by all instances; each click pairs it with
         * this listener and the clicked view.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final IconView iconView;
        final String shopId;
        final String posterId;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory joinpointfactory = new Factory("IconView.java", IconView$1.class);
            ajc$tjp_0 = joinpointfactory.makeSJP("method-execution", joinpointfactory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.supermarket.mvc.view.IconView$1", "android.view.View", "view", "", "void"), 162);
        }

        IconView$1(IconView iconView, String shopId, String posterId) {
            this.iconView = iconView;
            this.shopId = shopId;
            this.posterId = posterId;
        }

        static final void _onClick(IconView$1 listener, View view, JoinPoint joinPoint) {
            SupermarketStatLogger.trackEposterTab(listener.shopId);
            SuperMarketPosterActivity.launch(view.getContext(), listener.posterId, listener.shopId);
        }

        @Override
        public void onClick(final View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                EventDispatcher eDispatcher = EventDispatcher.getInstance();
                // The index order must match PosterClickClosure.run, which casts slot 0 to
                // IconView$1, slot 1 to View and slot 2 to JoinPoint.
                Object[] args = new Object[3];
                args[0] = this;
                args[1] = view;
                args[2] = joinPoint;

                eDispatcher.aroundClick(new PosterClickClosure(
                        args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows whatever the around advice threw without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is erased, so the cast checks nothing and the original Throwable, checked or not,
            // propagates unchanged.
            throw (T) thrown;
        }
    }
