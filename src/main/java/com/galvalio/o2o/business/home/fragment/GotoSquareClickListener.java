/*
 * Handles the go-to control of the nearby-square tip: it opens the displayed square's home page
 * and hides the tip. Like the fragment's other listeners, onClick traces the tap and sends an
 * invoker carrying the listener, view and a fresh AspectJ join point to the event dispatcher's
 * aroundClick; openSquareAndHideTip receives those three objects.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.PlazaHomePageActivity;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class GotoSquareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", GotoSquareClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$13", "android.view.View", "v", "", "void"), 901);
    }

    final HomeGoShoppingFragment fragment;

    GotoSquareClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    static final void openSquareAndHideTip(GotoSquareClickListener listener, final View view, JoinPoint point){
        // The square item comes from the tag showStoreSquare set on the square container, not from
        // the clicked control, so the page opened is the square currently displayed, started with
        // the fragment's context.
        Object tag = listener.fragment.squareContainer.getTag(R.id.tag);
        if (tag instanceof StoreSquareModel.Item) {
            StoreSquareModel.Item item = (StoreSquareModel.Item) tag;
            PlazaHomePageActivity.start(listener.fragment.getContext(), item.getPlazaId());
        }
        // The tip is hidden even when the tag holds no square item and no page opens.
        listener.fragment.squareNearbyTip.setVisibility(View.GONE);
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment5Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
