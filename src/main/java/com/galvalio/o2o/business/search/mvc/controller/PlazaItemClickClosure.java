/*
 * Wraps a plaza item click as an AspectJ around-closure: the state array holds the listener, the
 * clicked view and the join point, and run passes them to onPlazaClick and returns null.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaItemClickClosure extends AroundClosure 
{

    public PlazaItemClickClosure(Object[] state) {
      super(state);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      PlazaItemClickListener.onPlazaClick((PlazaItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }
  }
