/*
 * AspectJ around-closure that unpacks the listener, view and join point from its state and calls
 * CommonNewTitleView$1.navigateBack; the run argument is ignored and null is returned.
 */
package com.galvalio.basecore.base.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleBackClickClosure
  extends AroundClosure
{
  public TitleBackClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    CommonNewTitleView$1.navigateBack((CommonNewTitleView$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
