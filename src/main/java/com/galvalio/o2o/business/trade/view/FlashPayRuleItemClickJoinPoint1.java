/*
 * AspectJ around-closure that replays a click on FlashPayRuleItemView$1 by calling its static
 * onClick_aroundBody0.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashPayRuleItemClickJoinPoint1 extends AroundClosure{
    public FlashPayRuleItemClickJoinPoint1(Object args[]){super(args);}
    public Object run(Object[] args){
            Object[] state = this.state;
            // Reads only the stored state, in the order target, View, JoinPoint; the args passed
            // to run are ignored.
            FlashPayRuleItemView$1.onClick_aroundBody0((FlashPayRuleItemView$1)state[0], (View)state[1],(JoinPoint)state[2]);
            return null;
            }
}
