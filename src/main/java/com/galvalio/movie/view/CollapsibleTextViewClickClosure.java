package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class CollapsibleTextViewClickClosure  extends AroundClosure
{
  public CollapsibleTextViewClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    // State order from onClick: owner view, clicked view, join point. It must match this
    // unpacking.
    CollapsibleTextView.handleClick((CollapsibleTextView)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
