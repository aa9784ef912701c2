package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PhotoEditPopupWindow; state holds the listener, the clicked view and the join point.
 */
public class PhotoEditPopupWindowClickClosure extends AroundClosure {

    public PhotoEditPopupWindowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoEditPopupWindow.handleClick((PhotoEditPopupWindow) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
