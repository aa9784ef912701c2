/*
 * AspectJ around closure for a film poster tap; run ignores its own arguments and passes the
 * stored listener, view and join point, in that order, to FilmItemClickListener.onClickBody.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilmItemClickClosure extends AroundClosure {

    public FilmItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilmItemClickListener.onClickBody((FilmItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
