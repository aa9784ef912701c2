/*
 * Handles clicks on the default-address checkbox image. Each click flips the image's tag between
 * "1" and "0" and swaps the drawable to match. The submit listener later copies that tag into the
 * address flag, so the tag, not the image, is the real state. Clicks go through the same trace,
 * join point and EventDispatcher aroundClick wrapping as the form's other listeners.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddAddressFragment$2 implements View.OnClickListener {
    /**
     * Static join point description shared by all clicks, set once when the class loads.
     */
    private static JoinPoint.StaticPart staticPart = null;
    
    final AddAddressFragment fragment;

    static {
        initJoinPoint(); 
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AddAddressFragment.java", AddAddressFragment$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.receiveaddress.fragment.AddAddressFragment$2", "android.view.View", "v", "", "void"), 87);
    }

    AddAddressFragment$2(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tag "1" means the address is the default; any other tag, including "0", is treated as not
     * default and becomes "1". For example, a tag of "0" turns into "1" with the checked icon. The
     * tag must already be set, because toString is called on it.
     */
    static final void toggleDefault(AddAddressFragment$2 listener, View view, JoinPoint joinPoint) {
        if ("1".equals(listener.fragment.defaultCheck.getTag().toString())) {
            // Tag and image change together, so what is shown always matches what submitAddress
            // will read.
            listener.fragment.defaultCheck.setTag("0");
            listener.fragment.defaultCheck.setImageResource(R.drawable.icon_address_def_unchecked);
        } else {
            listener.fragment.defaultCheck.setImageResource(R.drawable.icon_address_def_checked);
            listener.fragment.defaultCheck.setTag("1");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // The closure gets this listener, the view and the join point in that order, the same
            // layout as the other form listeners.
            EventDispatcher.getInstance().aroundClick(new AddAddressClickTwoClosure(new Object[] {
                this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
