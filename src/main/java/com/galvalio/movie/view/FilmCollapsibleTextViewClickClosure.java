package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class FilmCollapsibleTextViewClickClosure  extends AroundClosure
{
  public FilmCollapsibleTextViewClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] arrayOfObject = this.state;
    // State order from onClick: owner view, clicked view, join point. It must match this
    // unpacking.
    FilmCollapsibleTextView.handleClick((FilmCollapsibleTextView)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
