/*
 * An AspectJ around-closure whose state array carries the listener, the clicked view and the join
 * point. Its run forwards them to AddAddressFragment$2.toggleDefault, ignores args and returns
 * null.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class AddAddressClickTwoClosure extends AroundClosure {
    public AddAddressClickTwoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order is fixed: 0 is the listener, 1 the view and 2 the join point, so the creator
        // must fill the array in that order.
        View view = (View) state[1];
        AddAddressFragment$2.toggleDefault((AddAddressFragment$2) state[0],
                view, (JoinPoint) state[2]);
        return null;
    }
}
