/*
 * Click listener that posts a PhotoPrettifyTypeModel with action 16 and type 4 under the EventBus
 * key "photo_prettify_pick_rxbus". Before the body runs, the click is reported to the NBS trace
 * engine and wrapped as an AspectJ join point, and a closure over the listener, view and join
 * point goes to EventDispatcher.aroundClick. The static join point part is set once during class
 * initialisation. A throwable from the dispatch is rethrown as is, and the trace exit is then
 * skipped.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.PhotoPrettifyTypeModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that posts the sharpen pick after tracing and dispatch.
 */
@NBSInstrumented
class FilterFragment$7 implements View.OnClickListener {
    /**
     * Reference to the owning fragment; the posting body does not depend on any of its state.
     */
    final FilterFragment fragment;

    FilterFragment$7(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(v,this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The click body runs inside the dispatcher's around advice.
            EventDispatcher.getInstance().aroundClick((new FilterClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // The throwable leaves unchanged; rethrow's return type only lets this line be written
            // as a throw.
            throw rethrow(thrown);
        }
    }
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit(){
        Factory factory = new Factory("FilterFragment.java", FilterFragment$7.class);
        // Static part shared by every click's join point, attributed to FilterFragment.java.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.FilterFragment$7", "android.view.View", "v", "", "void"), 192);
    }

    /**
     * Posts action 16 with type 4 (sharpen) on "photo_prettify_pick_rxbus".
     */
    static final void pickPrettifyTypeFour(FilterFragment$7 listener, View view, JoinPoint joinPoint) {
        PhotoPrettifyTypeModel model = new PhotoPrettifyTypeModel();
        model.setAction(16);
        model.setType(4);
        EventBus.getInstance().post("photo_prettify_pick_rxbus", model);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: no runtime check, so the original throwable is thrown as it came.
        throw (T) thrown;
    }
}
