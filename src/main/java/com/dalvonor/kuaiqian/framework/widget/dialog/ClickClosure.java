/*
 * Carries one click's listener, clicked view and join point in its state array; run casts those
 * three entries in that order and replays the click through DefaultClickListener.runOnClick,
 * always returning null.
 */
package com.dalvonor.kuaiqian.framework.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 
 * 
 *ClassName: ClickClosure . <br/>  
 * Function: ClickClosure. <br/>  
 */
public class ClickClosure extends AroundClosure { 
  public ClickClosure(Object[] state) {
        super(state);
  }  
  	@Override
  	public Object run(Object[] args) {
  		Object[] state = this.state;
  		SharpDialog.AlertParams.DefaultClickListener.runOnClick((SharpDialog.AlertParams.DefaultClickListener)state[0], (View)state[1], (JoinPoint)state[2]);		
  		return null;
  	}
  			
}
