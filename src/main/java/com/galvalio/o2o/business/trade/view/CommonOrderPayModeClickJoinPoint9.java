/*
 * AspectJ around-closure that replays a click on CommonOrderPayModeView$9 by calling its static
 * onClick_aroundBody0.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonOrderPayModeClickJoinPoint9 extends AroundClosure{
    public CommonOrderPayModeClickJoinPoint9(Object args[]){super(args);}
    public Object run(Object[] args){
            Object[] state = this.state;
            // Reads only the stored state, in the order target, View, JoinPoint; the args passed
            // to run are ignored.
            CommonOrderPayModeView$9.onClick_aroundBody0((CommonOrderPayModeView$9)state[0], (View)state[1],(JoinPoint)state[2]);
            return null;
            }
}
