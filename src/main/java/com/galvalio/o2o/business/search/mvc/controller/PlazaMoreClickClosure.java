/*
 * Carries a plaza "more" click through AspectJ's around-closure: state holds the listener, the
 * clicked view and the join point, and run passes them to onMoreClick and returns null.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaMoreClickClosure extends AroundClosure 
{

    public PlazaMoreClickClosure(Object[] state) {
      super(state);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      PlazaMoreClickListener.onMoreClick((PlazaMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }
  }
