/*
 * Holds the arguments of an intercepted click. When the around advice proceeds, it calls
 * dialCustomerService with the stored target, View and JoinPoint, and always returns null.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightViewClickInvocation extends AroundClosure {
    public RightViewClickInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusCardExManager$RightViewCreator$1.dialCustomerService((BusCardExManager$RightViewCreator$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
