/*
 * Holds a ShoppingDirectoryItemClickListener click as an AspectJ AroundClosure that, when run,
 * calls onClick_aroundBody0 with the stored listener, View and JoinPoint.
 */
package com.galvalio.o2o.business.plaza.modelview;

/**
 * 子项目的点击事件
 */
public class ShoppingDirectoryItemView1Invoker extends org.aspectj.runtime.internal.AroundClosure {

    public ShoppingDirectoryItemView1Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Position in state is the contract: index 0 holds the listener, 1 the View and 2 the
        // JoinPoint. run's own args are unused.
        Object[] state = this.state;
            ShoppingDirectoryItemClickListener arg0 = (ShoppingDirectoryItemClickListener) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            ShoppingDirectoryItemClickListener.onClick_aroundBody0(arg0, arg1,arg2);
        return null;
    }
}
