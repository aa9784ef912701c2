/*
 * AspectJ AroundClosure for a hot-movie item click. run takes the listener, View and JoinPoint
 * from state and calls PlazaHotMovieItemController$1.handleClick.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

public class PlazaHotMovieItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public PlazaHotMovieItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // args is unused. The state layout must be the listener at 0, the View at 1 and the
        // JoinPoint at 2.
        Object[] state = this.state;
            com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController$1 arg0 = (com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController$1) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieItemController$1.handleClick(arg0, arg1,arg2);
        return null;
    }
}
