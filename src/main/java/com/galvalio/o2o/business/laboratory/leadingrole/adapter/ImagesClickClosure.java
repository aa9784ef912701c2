/*
 * Closure for image-row clicks. run() ignores its argument, passes the saved listener, View and
 * JoinPoint, in that order, to ViewHolderClickListener.handleClick, and returns null.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImagesClickClosure extends AroundClosure {
    public ImagesClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ViewHolderClickListener.handleClick((ViewHolderClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
