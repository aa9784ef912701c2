/*
 * run takes the listener, view and join point stored in state at construction, ignores args, and
 * invokes VoiceAideFragment$7.handleClick; the result is always null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceAideFragment7Closure extends AroundClosure {
    public VoiceAideFragment7Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VoiceAideFragment$7.handleClick((VoiceAideFragment$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
