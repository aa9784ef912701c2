/*
 * Around-advice closure whose run passes its three state slots, input view, clicked view and join
 * point in that order, to VoiceAideInputView.handleClick and returns null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputViewClickClosure extends AroundClosure {
    public InputViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        VoiceAideInputView.handleClick((VoiceAideInputView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
