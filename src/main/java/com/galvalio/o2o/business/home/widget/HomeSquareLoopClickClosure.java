/*
 * AspectJ around-closure whose run ignores its args parameter and instead unpacks the
 * constructor's state array, in the order listener, clicked View and JoinPoint, into
 * HomeSquareLoopSwitcher$1.handleClick.
 */
package com.galvalio.o2o.business.home.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeSquareLoopClickClosure extends AroundClosure {
    public HomeSquareLoopClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeSquareLoopSwitcher$1.handleClick((HomeSquareLoopSwitcher$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
