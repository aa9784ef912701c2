/*
 * Around closure that finishes a MultipleHeadersDropdownViewItem click by passing the stored item,
 * view and join point to handleClick, which toggles the item.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultipleHeadersDropdownViewItemClickClosure extends AroundClosure {

    public MultipleHeadersDropdownViewItemClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument; the casts rely on the state order item, view, join point.
       com.galvalio.brand.food.view.MultipleHeadersDropdownViewItem.handleClick((MultipleHeadersDropdownViewItem) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
