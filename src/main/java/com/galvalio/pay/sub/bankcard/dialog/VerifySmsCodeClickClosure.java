/*
 * Carries the dialog, clicked view and join point captured in VerifySmsCodeDialog.onClick, so that
 * EventDispatcher's around-advice can resume click handling through
 * VerifySmsCodeDialog.handleClick.
 */
package com.galvalio.pay.sub.bankcard.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifySmsCodeClickClosure extends AroundClosure {
  public VerifySmsCodeClickClosure(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state slots must follow the array order built in onClick: dialog, view, join point. The
    // args passed to run are ignored.
    VerifySmsCodeDialog.handleClick((VerifySmsCodeDialog) state[0], (View) state[1], (JoinPoint) state[2] );
    return null;
  }
}
