/*
 * Holds a PlazaParkingClickListener click as an AspectJ AroundClosure. run hands the stored
 * listener, View and JoinPoint to onClick_aroundBody0 and always returns null.
 */
package com.galvalio.o2o.business.plaza.modelview;

/**
 * 点击事件拦截
 */
public class PlazaParkingGroup1Invoker extends org.aspectj.runtime.internal.AroundClosure {

    public PlazaParkingGroup1Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args given to run are not read; only the state array from the constructor is.
        Object[] state = this.state;
            PlazaParkingClickListener arg0 = (PlazaParkingClickListener) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            PlazaParkingClickListener.onClick_aroundBody0(arg0, arg1,arg2);
        return null;
    }
}
