/*
 * AspectJ around-closure for the popup's withhold item. run casts the stored state as listener,
 * view and join point, then calls dismissAndOpenWithhold, which closes the popup and starts
 * WithholdActivity.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupWithholdClickClosure extends AroundClosure {
    public PopupWithholdClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        
        LifePaymentRightTitleView$5.dismissAndOpenWithhold((LifePaymentRightTitleView$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
