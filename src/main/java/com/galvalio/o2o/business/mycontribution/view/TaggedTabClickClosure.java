/*
 * An AspectJ around-closure that runs the click body of TaggedTabClickListener with the listener,
 * view and join point captured at construction.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaggedTabClickClosure extends AroundClosure {
  public TaggedTabClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    TaggedTabClickListener.onClickAround((TaggedTabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
