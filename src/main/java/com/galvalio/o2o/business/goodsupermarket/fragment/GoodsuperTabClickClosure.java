/*
 * Carries a click's listener, view and join point into EventDispatcher.aroundClick and, when run,
 * performs the click by calling GoodsuperTabFragment$4.onClickBody.
 */
package com.galvalio.o2o.business.goodsupermarket.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsuperTabClickClosure extends AroundClosure
{
  public GoodsuperTabClickClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // state holds the array given to the constructor; its order of listener, view, join point must
    // match how GoodsuperTabFragment$4.onClick fills it.
    Object[] state = this.state;
    GoodsuperTabFragment$4.onClickBody((GoodsuperTabFragment$4)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
