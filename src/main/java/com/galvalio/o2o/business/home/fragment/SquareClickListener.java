/*
 * Opens the displayed square when the square card is tapped, choosing the destination from the
 * item stored as the card's tag. The tap is traced and passed, with a fresh AspectJ join point, to
 * the event dispatcher's aroundClick; openSquareDetail receives the listener, view and join point
 * held by the invoker.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.PlazaHomePageActivity;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SquareClickListener implements View.OnClickListener {
    /**
     * Created once at class load and shared by every card listener instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", SquareClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$11", "android.view.View", "v", "", "void"), 855);
    }

    final HomeGoShoppingFragment fragment;

    SquareClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing when the tag is not a square item, which holds until showStoreSquare has
     * displayed a square.
     */
    static final void openSquareDetail(SquareClickListener listener, final View view, JoinPoint point){
        Object tag = listener.fragment.squareContainer.getTag(R.id.tag);
        if (tag instanceof StoreSquareModel.Item) {
            StoreSquareModel.Item item = (StoreSquareModel.Item) tag;
            // The first check takes priority over the type: such an item opens the plaza home page
            // whatever its type. Otherwise types 1, 2 and 4 call the plaza service's openPlaza
            // with the int 1 as last argument, type 3 calls the overload taking a boolean, and any
            // other type opens nothing. For example, an item failing the first check with type 3
            // reaches the boolean call.
            if (item.isWandaPlaza()) {
                PlazaHomePageActivity.start(view.getContext(), item.getPlazaId());
            } else if (item.getPlazaType() == 1) {
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
            } else if (item.getPlazaType() == 2) {
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
            } else if (item.getPlazaType() == 3) {
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, true);
            } else if (item.getPlazaType() == 4) {
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
            }
        }
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment3Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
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
