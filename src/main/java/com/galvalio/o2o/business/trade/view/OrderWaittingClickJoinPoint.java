/*
 * AspectJ around-closure that replays a click on OrderWaittingView by calling its static
 * handleClick.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderWaittingClickJoinPoint extends AroundClosure{
    public OrderWaittingClickJoinPoint(Object args[]){super(args);}
    public Object run(Object[] args){
            Object[] state = this.state;
            // Reads only the stored state, in the order target, View, JoinPoint; the args passed
            // to run are ignored.
            OrderWaittingView.handleClick((OrderWaittingView)state[0], (View)state[1],(JoinPoint)state[2]);
            return null;
            }
}
