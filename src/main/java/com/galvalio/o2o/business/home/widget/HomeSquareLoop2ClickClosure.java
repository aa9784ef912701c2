/*
 * AspectJ around-closure whose run ignores its args parameter and instead unpacks the
 * constructor's state array, in the order listener, clicked View and JoinPoint, into
 * HomeSquareLoopSwitcher2$1.handleClick.
 */
package com.galvalio.o2o.business.home.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeSquareLoop2ClickClosure extends AroundClosure {
    public HomeSquareLoop2ClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeSquareLoopSwitcher2$1.handleClick((HomeSquareLoopSwitcher2$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
