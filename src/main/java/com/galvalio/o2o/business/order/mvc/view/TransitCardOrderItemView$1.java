/*
 * Click listener for a transit card order row, routed through AspectJ join points and click
 * tracing. onClick enters the trace, builds a join point from the static part created at class
 * load, packs this listener, the view and the join point into a state array, and hands a
 * TransitCardOrderItemClickRunner over that state to EventDispatcher.aroundClick. onClickAdvice
 * holds the navigation itself: it opens the transit order detail page in an H5 web client for the
 * order stored as the view's tag.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TransitCardOrderItemView$1 implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by every instance; it describes onClick's
     * execution for each join point made in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPointPart = null;
    final TransitCardOrderItemView owner;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        final Factory factory = new Factory("TransitCardOrderItemView.java", TransitCardOrderItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.mvc.view.TransitCardOrderItemView$1", "android.view.View", "v", "", "void"), 40);
    }
    
    TransitCardOrderItemView$1(final TransitCardOrderItemView owner) {
        this.owner = owner;
    }
    
    /**
     * Does nothing unless the view's tag is a MyOrderDetailModel; otherwise the web client is
     * created from the activity found for the view, setFlag(true) is applied, and the URL is built
     * from the order number.
     */
    static final void onClickAdvice(final TransitCardOrderItemView$1 listener, final View view, final JoinPoint joinPoint) {
        if (view.getTag() instanceof MyOrderDetailModel) {
            final MyOrderDetailModel myOrderDetailModel = (MyOrderDetailModel)view.getTag();
            H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(view)).setFlag(true).setUrl(H5Pages.MY_TRANSIT_ORDER_DETAIL.getUrl(myOrderDetailModel.getOrderNo())).start();
        }
    }
    
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Target and this are both the listener; the clicked view is the single argument.
            final JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            final EventDispatcher dispatcher = EventDispatcher.getInstance();
            // the click body runs as a closure through the dispatcher's around advice
            final Object[] state = {this, view, joinPoint};
            // The runner is linked to the join point before aroundClick receives it, so the
            // dispatcher decides whether the stored click body proceeds.
            dispatcher.aroundClick(new TransitCardOrderItemClickRunner(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged without being wrapped;
            // onClickEventExit is then not reached.
            throw rethrowUnchecked(thrown);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
