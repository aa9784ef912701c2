package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of ShoppingCartClickListener for the rank list's cart button.
 */
public class RankFragment1Invoker extends AroundClosure {
    public RankFragment1Invoker(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in ShoppingCartClickListener.onClick: listener,
     * view, join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        ShoppingCartClickListener.onClickAdvice((ShoppingCartClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
