/*
 * Handles a tap on one discount tag by passing it through the EventDispatcher click aspect. The
 * onClick static part is built once, at class load. Each tap creates a join point, packs the
 * listener, the view and the join point into a state array, and gives aroundClick a
 * CinemaTagClickClosure, whose run calls dispatchClick when the advice proceeds. dispatchClick
 * chooses a screen by the tag's type.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.EquityCardDetailActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.model.CinemasModel.DiscountTagItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaTagClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final CinemaSelectItemController controller;
    final DiscountTagItem tag;
    final String cinemaId;

    static {
        initStaticPart();
    }

    // describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("CinemaSelectItemController.java", CinemaTagClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.CinemaSelectItemController$2",
                "android.view.View", "v", "", "void"), 118);
    }

    CinemaTagClickListener(CinemaSelectItemController controller, DiscountTagItem tag,String cinemaId) {
        this.controller = controller;
        this.tag = tag;
        this.cinemaId = cinemaId;
    }

    /**
     * Type 1 opens the equity card detail for the tag's id, type 2 opens the movie home screen
     * with only the cinema id filled in, and any other type does nothing. The tag is never null
     * here, because bindDiscountTags stops at a null entry.
     */
    static final void dispatchClick(CinemaTagClickListener listener, View v, JoinPoint joinPoint) {
        if ("1".equals(listener.tag.getType())) {
            EquityCardDetailActivity.launch(v.getContext(), listener.tag.getId());
        }else if ("2".equals(listener.tag.getType())){
            MovieHomeActivity.launch(v.getContext(),"","",listener.cinemaId,"");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the indices that CinemaTagClickClosure.run casts back.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new CinemaTagClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T becomes RuntimeException at the call site, so any
        // throwable, checked or not, leaves onClick as the same object.
        throw (T) thrown;
    }
}
