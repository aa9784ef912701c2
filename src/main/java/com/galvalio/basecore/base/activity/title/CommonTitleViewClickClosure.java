/*
 * AspectJ around-closure whose run ignores its argument and calls CommonTitleView$1.onClickBody
 * with the listener, view and join point stored in state.
 */
package com.galvalio.basecore.base.activity.title;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonTitleViewClickClosure
  extends AroundClosure
{
  public CommonTitleViewClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    CommonTitleView$1.onClickBody((CommonTitleView$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
