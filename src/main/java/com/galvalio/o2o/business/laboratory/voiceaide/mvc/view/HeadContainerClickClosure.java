/*
 * AspectJ around-closure that runs a click handler's body when the advice proceeds, using the
 * handler instance, View and JoinPoint captured earlier.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadContainerClickClosure extends AroundClosure {
    public HeadContainerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$args) {
        // Invokes the advised click handler body with the captured arguments
        Object[] state = this.state;
        // The ajc$args passed to run are ignored, and the casts require state to hold the handler,
        // the View and the JoinPoint in that order.
        HeadContainer$1.onClick_aroundBody0((HeadContainer$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
