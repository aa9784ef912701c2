/*
 * Replays a cancel click once the around-click join point proceeds: run ignores its arguments and
 * passes the stored listener, view and join point to handleCommonCancel.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonCancelClosure extends AroundClosure {
    public CommonCancelClosure(Object[] state){
      super(state);}
  @Override
  public Object run(Object[] args){
     Object[] state = this.state;
       CommonCancelListener.handleCommonCancel((CommonCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
     return null;
     }
}
