/*
 * AspectJ around-closure that, when the advice proceeds, calls PopupItemClickListener.handleClick
 * with the listener, clicked View and join point held at positions 0, 1 and 2 of its state array.
 */
package com.galvalio.o2o.jsbridge;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickInvoker21 extends AroundClosure { 
 public ViewClickInvoker21 (Object[] args) { super(args); } 
 @Override
 public Object run(Object[] args) {
 Object[] state = this.state; 
PopupItemClickListener.handleClick( (PopupItemClickListener ) state[0],(View) state[1],  (JoinPoint)state[2]);
 return null;
 } 
}
