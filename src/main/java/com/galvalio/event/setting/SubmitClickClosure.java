/*
 * Wraps a submit-button click as an AspectJ AroundClosure whose run calls
 * SubmitClickListener.submitComment.
 */
package com.galvalio.event.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {

    public SubmitClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument and reads listener, view and join point from the constructor's state
     * array.
     */
    public Object run(Object[] state) {
        SubmitClickListener.submitComment((SubmitClickListener) (this.state[0]), (View) (this.state[1]), (JoinPoint) (this.state[2]));
        return null;
    }
}
