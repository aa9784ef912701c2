/*
 * AspectJ around-closure that replays a click on
 * ParkingOrderDiscountDetailView.DiscountClickListener by calling its static handleClick.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkingOrderDiscountDetailClickJoinPoint1 extends AroundClosure{
    public ParkingOrderDiscountDetailClickJoinPoint1(Object args[]){super(args);}
    public Object run(Object[] args){
            Object[] state = this.state;
            // Reads only the stored state, in the order target, View, JoinPoint; the args passed
            // to run are ignored.
            ParkingOrderDiscountDetailView.DiscountClickListener.handleClick((ParkingOrderDiscountDetailView.DiscountClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
            return null;
            }
}
