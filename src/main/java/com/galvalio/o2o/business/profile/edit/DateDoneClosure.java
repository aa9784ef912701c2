package com.galvalio.o2o.business.profile.edit;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleDone when the dispatcher proceeds, and args is ignored; the state order must match
 * the array built in onClick.
 */
public class DateDoneClosure extends AroundClosure {
    public DateDoneClosure(Object[] state){
      super(state);}
  @Override
  public Object run(Object[] args){
     // the listener, the clicked view and the join point are kept in the closure state
     Object[] state = this.state;
       DateDoneListener.handleDone((DateDoneListener) state[0], (View) state[1], (JoinPoint) state[2]);
     return null;
     }
}
