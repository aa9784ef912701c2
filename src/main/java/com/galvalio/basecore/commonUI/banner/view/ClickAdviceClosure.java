/*
 * Around-advice closure for clicks on VerticalAdvertiseListContainer: run takes the container,
 * clicked view and join point from state slots 0 to 2, passes them to handleClick and returns
 * null.
 */
package com.galvalio.basecore.commonUI.banner.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VerticalAdvertiseListContainer.handleClick((VerticalAdvertiseListContainer) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ClickAdviceClosure(Object[] args) {
        super(args);
    }
}
