/*
 * Holds a click on a PlazaDetailHeaderGroup$3 listener as an AspectJ AroundClosure, which run
 * replays by calling the static handleActivityMoreClick.
 */
package com.galvalio.o2o.business.plaza.modelview;

/**
 * 点击事件拦截
 */
public class PlazaDetailHeaderGroup3Invoker extends org.aspectj.runtime.internal.AroundClosure {

    public PlazaDetailHeaderGroup3Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout is fixed: the listener at 0, the clicked View at 1 and the JoinPoint at
        // 2. run's own args are never read, and it always returns null.
        Object[] state = this.state;
            com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$3 arg0 = (com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$3) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$3.handleActivityMoreClick(arg0, arg1,arg2);
        return null;
    }
}
