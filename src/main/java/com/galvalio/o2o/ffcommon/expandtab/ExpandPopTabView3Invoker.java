/*
 * AspectJ around closure whose run proceeds into the click body of ExpandPopTabView$3, using only
 * its captured state and returning null.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 执行被织入的点击方法体
public class ExpandPopTabView3Invoker extends AroundClosure {
    public ExpandPopTabView3Invoker(Object[] state) { super(state); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed: target instance, then the clicked View, then the JoinPoint.
        ExpandPopTabView$3.handleClick((ExpandPopTabView$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
