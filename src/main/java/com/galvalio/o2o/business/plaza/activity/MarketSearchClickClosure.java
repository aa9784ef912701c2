/*
 * Around closure for the market search click. run casts state slots 0, 1 and 2 to listener, view
 * and join point, calls openSearch, and returns null.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketSearchClickClosure extends AroundClosure {
    public MarketSearchClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity$1.openSearch((MarketDetailActivity$1) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
