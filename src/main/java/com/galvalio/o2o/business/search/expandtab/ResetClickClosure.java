/*
 * Around-closure whose state array holds the reset button listener, the clicked view and the join
 * point; running it calls that listener's reset body with those three values.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetClickClosure extends AroundClosure {

    public ResetClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopFilterListView$1.onClick_aroundBody0((PopFilterListView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
    
}
