/*
 * AroundClosure whose run ignores its argument, unpacks its stored state array as listener, view
 * and join point, then calls ViewFinderRunnableListener.runRunnable.
 */
package com.dalvonor.kuaiqian.framework.core.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RunnableClickClosure extends AroundClosure{

    public RunnableClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        ViewFinderRunnableListener.runRunnable((ViewFinderRunnableListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
