/*
 * Adapts a FlashBuyCheckbox click to an AspectJ around closure: run ignores its argument and
 * passes the checkbox, view and join point stored at construction to FlashBuyCheckbox.handleClick.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import com.galvalio.o2o.business.food.view.FlashBuyCheckbox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashBuyCheckboxClickClosure extends AroundClosure {

    public FlashBuyCheckboxClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       FlashBuyCheckbox.handleClick((FlashBuyCheckbox) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
