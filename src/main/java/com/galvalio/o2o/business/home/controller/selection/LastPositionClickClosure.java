/*
 * AspectJ around closure for a last-position tap; run ignores its own arguments and passes the
 * stored listener, view and join point, in that order, to LastPositionClickListener.onClickBody.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LastPositionClickClosure extends AroundClosure {

    public LastPositionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LastPositionClickListener.onClickBody((LastPositionClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
