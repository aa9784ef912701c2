/*
 * AspectJ around closure whose run proceeds into the onClick body of PopFilterUnionListView$1,
 * ignoring run arguments and returning null.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 执行被织入的点击方法体
public class PopFilterUnionListView1Invoker extends AroundClosure {
    public PopFilterUnionListView1Invoker(Object[] state) { super(state); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed: target instance, then the clicked View, then the JoinPoint.
        PopFilterUnionListView$1.onClickAroundBody((PopFilterUnionListView$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
