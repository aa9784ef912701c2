/*
 * When the linked join point proceeds, run casts state slots 0, 1 and 2 to StoreItemClickListener,
 * View and JoinPoint, calls onStoreItemClick, ignores args and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StoreClickClosure extends AroundClosure{

    public StoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreItemClickListener.onStoreItemClick((StoreItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
