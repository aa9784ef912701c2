/*
 * An AspectJ around closure for a cart item click: run takes the listener, view and join point
 * from its state array and forwards them to ShoppingCartSkuContentView.ClickListener.handleClick.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartSkuContentViewClickClosure extends AroundClosure{

    public ShoppingCartSkuContentViewClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShoppingCartSkuContentView.ClickListener.handleClick((ShoppingCartSkuContentView.ClickListener)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
