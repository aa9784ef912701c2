/*
 * An AspectJ around closure for a phone field click; run reads the listener, view and join point
 * from its state and passes them to PhoneEditText.ClickListener.handleClick.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneEditTextClickClosure extends AroundClosure{

    public PhoneEditTextClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PhoneEditText.ClickListener.handleClick((PhoneEditText.ClickListener)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
