/*
 * Holds a click on a PlazaDetailHeaderGroup$1 listener as an AspectJ AroundClosure whose run
 * replays it through the static handleFlashSaleMoreClick.
 */
package com.galvalio.o2o.business.plaza.modelview;

/**
 * 点击事件拦截
 */
public class PlazaDetailHeaderGroup1Invoker extends org.aspectj.runtime.internal.AroundClosure {

    public PlazaDetailHeaderGroup1Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args and reads state by position: the listener at 0, the View at 1 and
        // the JoinPoint at 2. Any other order fails a cast.
        Object[] state = this.state;
            com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$1 arg0 = (com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$1) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$1.handleFlashSaleMoreClick(arg0, arg1,arg2);
        return null;
    }
}
