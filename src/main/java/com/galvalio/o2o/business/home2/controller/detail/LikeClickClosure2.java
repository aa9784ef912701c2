/*
 * Carries a state array and, when run, passes its three entries to LikeClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickClosure2 extends AroundClosure {

    public LikeClickClosure2(Object[] state) {
        super(state);
    }

    /**
     * The args parameter is ignored; index 0 must be a LikeClickListener, index 1 the tapped view
     * and index 2 the join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeClickListener.handleClick((com.galvalio.o2o.business.home2.controller.detail.LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
