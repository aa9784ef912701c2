/*
 * Carries the right-tab click from AppTabTitleView$2.onClick through the click aspect to
 * handleClick.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabRightClickClosure extends AroundClosure {

    public TabRightClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's array rather than args; returns null since handleClick is void.
        Object[] state = this.state;
        AppTabTitleView$2.handleClick((AppTabTitleView$2)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
