/*
 * AspectJ around closure for the commodity list header click; when the advice proceeds, run
 * unpacks the captured state and calls the listener's real click body.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommodityListHeaderClickTask extends AroundClosure {
    public CommodityListHeaderClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, clicked View and JoinPoint in that order; the args passed to run
        // are ignored.
        CommodityListHeaderClickListener.handleClick((CommodityListHeaderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
