/*
 * AspectJ around-closure for the popup's help item. run casts the stored state as listener, view
 * and join point, then calls dismissAndOpenHelp, which closes the popup and opens help.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupHelpClickClosure extends AroundClosure {
    public PopupHelpClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        
        LifePaymentRightTitleView$4.dismissAndOpenHelp((LifePaymentRightTitleView$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
