/*
 * Opens the phone dialer with the customer service number when its row is clicked. The number is
 * not stored in this class: handleCustomerServiceClick reads it from the clicked row's right-hand
 * text. onClick traces the click, builds a join point and dispatches a CustomerServiceClosure
 * holding the listener, the view and the join point.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.mvc.view.SettingListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CustomerServiceClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;
    
    final SettingController controller;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", CustomerServiceClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$5",
                "android.view.View", "v", "", "void"), 95);
    }
    
    CustomerServiceClickListener (SettingController controller) {
        this.controller = controller;
    }
    
    static final void handleCustomerServiceClick(CustomerServiceClickListener clickListener, View view, JoinPoint joinPoint) {
        // The view must be a SettingListItemView, otherwise the cast throws ClassCastException; if
        // its right text reads "123", the URI becomes tel:123.
        Uri uri = Uri.parse("tel:" + ((SettingListItemView) view).getRightText());
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
        view.getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // The state array follows the same order as the other rows' closures: listener, then
            // view, then join point.
            dispatcher.dispatch(new CustomerServiceClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from tracing or dispatch, checked or not, leaves onClick unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
