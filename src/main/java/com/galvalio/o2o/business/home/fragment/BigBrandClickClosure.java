package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of ShoppingCartClickListener for the big brand list's cart button.
 */
public class BigBrandClickClosure extends AroundClosure {
    public BigBrandClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in ShoppingCartClickListener.onClick: listener,
     * view, join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        ShoppingCartClickListener.handleClick((ShoppingCartClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
