/*
 * Carries a drop-down menu click through the around-click dispatcher to the menu's static click
 * handler.
 */
package com.galvalio.movie.view.dropdownview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DropDownMenuClickClosure extends AroundClosure {

    public DropDownMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is read by position: menu, clicked view, join point. The run arguments are unused
        // and the result is always null.
        DropDownMenu.handleClick((DropDownMenu) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
