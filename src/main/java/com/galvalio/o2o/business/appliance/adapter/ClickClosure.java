/*
 * Carries the click arguments to IconGroupAdapter's dispatchClick when the event dispatcher runs
 * this AspectJ closure.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the state stored by the constructor, not the argument. Its order must be listener,
        // view, join point.
        Object[] state2 = this.state;
        IconGroupAdapter.ButtonClickListener.dispatchClick((IconGroupAdapter.ButtonClickListener) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
