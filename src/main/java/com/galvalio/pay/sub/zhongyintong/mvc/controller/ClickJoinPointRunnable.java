/*
 * Around-advice closure for consumption row clicks. run ignores its argument and calls
 * ConsumptionItemClickListener.handleClick with the listener, view and join point held in state
 * slots 0, 1 and 2.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPointRunnable extends AroundClosure
  {
  
    public ClickJoinPointRunnable(Object[] args)  
    {  
        super(args);  
    }  
  
    @Override    
    public Object run(Object[] args)  
    {  
        Object[] state = this.state;  
        ConsumptionItemClickListener.handleClick((ConsumptionItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);  
        return null;  
    }  
}
