/*
 * A closure that the click dispatcher runs to carry out a selector row's click body, reading the
 * listener, view and join point from its state in the order that ViewHolderClickListener.onClick
 * packs them.
 */
package com.galvalio.brand.food.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ViewHolderClickListener.onClickBody((ViewHolderClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
