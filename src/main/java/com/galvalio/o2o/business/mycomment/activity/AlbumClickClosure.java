/*
 * Running this closure calls AlbumActivity$1.handleClick with the listener, view and join point
 * given at construction.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class AlbumClickClosure
  extends AroundClosure
{
  public AlbumClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The argument to run is ignored; the stored array is used.
    args = state;
    AlbumActivity$1.handleClick((AlbumActivity$1)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
