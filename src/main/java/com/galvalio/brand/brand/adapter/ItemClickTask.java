/*
 * An AspectJ around-closure that, when run, ignores its argument and passes its captured state
 * (the handler, the clicked View and the JoinPoint, in that order) to onClickAdvice, then returns
 * null.
 */
package com.galvalio.brand.brand.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickTask extends AroundClosure {
    public ItemClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
            Object[] state = this.state;
            BrandSelectorBaseAdapter$SelectorViewHolder$1.onClickAdvice((BrandSelectorBaseAdapter$SelectorViewHolder$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
