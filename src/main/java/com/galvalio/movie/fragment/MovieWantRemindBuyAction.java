/*
 * AspectJ around-closure whose run reads listener, View and JoinPoint from its state slots and
 * calls MovieWantRemindDialogFragment$2.onClickBody with them, then returns null.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieWantRemindBuyAction extends AroundClosure
{
  public MovieWantRemindBuyAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MovieWantRemindDialogFragment$2.onClickBody((MovieWantRemindDialogFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
