/*
 * AspectJ around-closure for the title's help button. run ignores its args, casts the stored state
 * as listener, view and join point, and calls openHelp, returning null.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpClickClosure extends AroundClosure {
    public HelpClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        
        Object[] state = this.state;
        
        LifePaymentRightTitleView$2.openHelp((LifePaymentRightTitleView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
