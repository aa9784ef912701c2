/*
 * Around-closure whose state array holds the OK button listener, the clicked view and the join
 * point; running it calls that listener's OK click body with those three values.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {

    public OkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopFilterListView$2.onClick_aroundBody0((PopFilterListView$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
    
}
