/*
 * Around closure for VoiceAideFragment$6 clicks: the state array holds the listener, the clicked
 * view and the join point, which run passes to its handleClick before returning null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceAideFragment6Closure extends AroundClosure {
    public VoiceAideFragment6Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VoiceAideFragment$6.handleClick((VoiceAideFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
