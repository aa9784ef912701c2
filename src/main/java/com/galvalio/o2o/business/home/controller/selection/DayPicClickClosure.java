/*
 * AspectJ around closure for a day-picture tap; run ignores its own arguments and hands the stored
 * state (listener, view, join point, in that order) to DayPicClickListener.onClickBody.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DayPicClickClosure extends AroundClosure {

    public DayPicClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DayPicClickListener.onClickBody((DayPicClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
