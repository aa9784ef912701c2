/*
 * Replays a done click once the around-click join point proceeds, ignoring run's arguments and
 * passing the stored listener, view and join point to handleCommonDone.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonDoneClosure extends AroundClosure {
    public CommonDoneClosure(Object[] state){
      super(state);}
  @Override
  public Object run(Object[] args){
     Object[] state = this.state;
       CommonDoneListener.handleCommonDone((CommonDoneListener) state[0], (View) state[1], (JoinPoint) state[2]);
     return null;
     }
}
