/*
 * Around-advice closure whose run passes its state slots, an InputMessageView, the clicked view
 * and the join point in that order, to InputMessageView.handleClick and returns null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceInputClickClosure extends AroundClosure {
    public VoiceInputClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        InputMessageView.handleClick((InputMessageView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
