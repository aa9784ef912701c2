/*
 * An AspectJ around-closure that, when run, forwards the listener, view and join point it captured
 * at construction to TagContainerClickListener.onClickAround.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagContainerClickClosure extends AroundClosure {
  public TagContainerClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    TagContainerClickListener.onClickAround((TagContainerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
