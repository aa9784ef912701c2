/*
 * Handles a click on a talent cell through a traced, advised call chain. `onClick` marks the click
 * start and end for the tracing agent. Between those marks it builds an AspectJ join point from
 * the static part prepared when the class loads. It then hands a closure to
 * `EventDispatcher.aroundClick`, and that closure runs `onClickBody`. `onClickBody` does the work:
 * it debounces repeated taps, adds a source parameter to the item's detail URL, routes there, and
 * sends a click event chosen by the owning view's `type`.
 */
package com.galvalio.o2o.business.home.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class TalentItemViewClickListener implements View.OnClickListener {
    final TalentItemView talentItemView;
    TalentItemViewClickListener(TalentItemView talentItemView){this.talentItemView = talentItemView;}
    @Override public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The dispatcher gets the listener, the view and the join point together, so the
            // advice can run `onClickBody` with the same arguments.
            EventDispatcher.getInstance().aroundClick(new TalentItemView1ClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves the method unchanged and without being
            // wrapped.
            throw rethrow(throwable);
        }
    }
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    static {
        // Runs once when the class loads, so the static part exists before the first click builds
        // a join point from it.
        initStaticParts();
    }
    // Click handling run by the woven advice closure.
    static final void onClickBody(TalentItemViewClickListener clickListener, View v, JoinPoint joinPoint) {
        // Taps that arrive before the debounce interval has passed are dropped entirely, with no
        // routing and no tracking.
        if (ClickDebouncer.isIntervalElapsed()) {
            // The clicked view's tag must hold a `TalentItem`; any other non-null tag fails this
            // cast, and a null tag fails at the next call.
            TalentItem item = (TalentItem) v.getTag();
            // A null or empty detail URL means the click does nothing.
            if (!TextUtils.isEmpty(item.getDetailUrl())) {
                String detailUrl = item.getDetailUrl();
                // Picks the separator from whether a query string already exists, for example
                // "detail/7" becomes "detail/7?source=masterspeaking" and "detail/7?id=2" becomes
                // "detail/7?id=2&source=masterspeaking".
                if (detailUrl.contains("?")) {
                    detailUrl += "&source=masterspeaking";
                } else {
                    detailUrl += "?source=masterspeaking";
                }
                FFanRouter.route(v.getContext(), detailUrl);
                // The click event is sent only after routing has been started.
                switch (clickListener.talentItemView.type) {
                    case 1:
                        HomeTrackUtils.trackExpertArticleAreaClick(item.getId(), item.getType(), CollectionUtils.isEmpty(item.getTagList()) ? "" : item.getTagList().get(0));
                        break;
                    case 2:
                        HomeTrackUtils.trackPromotionArticleAreaClick(item.getId(), item.getType(), CollectionUtils.isEmpty(item.getTagList()) ? "" : item.getTagList().get(0));
                        break;
                }

            }
        } 
    }
    private static void initStaticParts(){
        Factory factory = new Factory("TalentItemView.java", TalentItemViewClickListener.class);
        // Describes `onClick(View)` as a public void method execution, which is the signature
        // information the join point carries.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.TalentItemView$1", "android.view.View", "v", "", "void"), 64);
    }
    /**
     * This declaration has no initializer, so it does not overwrite the value assigned by the
     * static block above.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
