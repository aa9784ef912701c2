/*
 * Carries a click's listener, view and join point as its state and, when run, passes them to
 * CancelClickListener.onCancelClick, ignoring its args parameter and returning null.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure  extends AroundClosure{
    
    public CancelClickClosure(Object[] args) {
        super(args);
        
    }
    
    @Override
    public Object run(Object[] args){
        
        Object[] state = this.state;
        
        CancelClickListener.onCancelClick((CancelClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        
        return null;
    }
}
