/*
 * Handles clicks on a recommended video item's cover and title. onClick wraps this listener, the
 * clicked view and an AspectJ join point into a RecommendVideoItemViewClickClosure and hands it to
 * EventDispatcher.aroundClick. The click body in advice takes the model from the owning item view
 * rather than from the clicked child, and both clickable ids lead to the same trackItemClick call.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendVideoItemViewClickListener implements View.OnClickListener {

    final RecommendVideoItemView owner;

    RecommendVideoItemViewClickListener(RecommendVideoItemView owner) {
        this.owner = owner;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendVideoItemView.java", RecommendVideoItemViewClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.RecommendVideoItemView$1", "android.view.View", "v", "", "void"), 80);
    }
    static {
        initJoinPoints();
    }
    // Click handling body, run through the woven closure
    static final void advice(RecommendVideoItemViewClickListener owner, View v, JoinPoint joinPoint) {
        // The tag is read from the item view, not from v, because v is the cover or the title
        // layout; binders must therefore set the model under the R.id.tag key on the item itself.
        Object modelTag = owner.owner.getTag(R.id.tag);
        // instanceof is false for null, so an item with no bound model ignores clicks without
        // throwing.
        if(modelTag instanceof FoodVideoModel.Item) {
            FoodVideoModel.Item model = (FoodVideoModel.Item)modelTag;
            // A view with any other id falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.title_layout:
                    owner.owner.trackItemClick(model);
                    break;
                case R.id.video_cover:
                    owner.owner.trackItemClick(model);
                    
                    break;
            }
        }
    }
    @Override
    public void onClick(View v) {
        try {
            // The exit call runs only when aroundClick returns normally; any throwable skips it
            // and is rethrown unchanged by sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher aspectOf = EventDispatcher.aspectOf();
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            aspectOf.aroundClick(new RecommendVideoItemViewClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
