/*
 * AspectJ around-closure that replays a click on CommonOrderReceiveAddressView by calling its
 * static onClick_aroundBody0.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonOrderReceiveAddressClickJoinPoint extends AroundClosure{
    public CommonOrderReceiveAddressClickJoinPoint(Object args[]){super(args);}
    public Object run(Object[] args){
            Object[] state = this.state;
            // Reads only the stored state, in the order target, View, JoinPoint; the args passed
            // to run are ignored.
            CommonOrderReceiveAddressView.onClick_aroundBody0((CommonOrderReceiveAddressView)state[0], (View)state[1],(JoinPoint)state[2]);
            return null;
            }
}
