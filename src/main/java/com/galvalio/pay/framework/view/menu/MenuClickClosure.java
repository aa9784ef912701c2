/*
 * Holds the listener, clicked view and join point as closure state. When run, it casts them back
 * in that index order, calls MenuFilterButtonClickListener.showPanel and returns null.
 */
package com.galvalio.pay.framework.view.menu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuClickClosure extends AroundClosure {
    public MenuClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MenuFilterButtonClickListener.showPanel((MenuFilterButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
