/*
 * Carries the state array from ProfileAvatarClickListener.onClick and, when run, hands its three
 * entries to ProfileAvatarClickListener.handleClick.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileAvatarClosure extends AroundClosure {
    public ProfileAvatarClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileAvatarClickListener.handleClick((ProfileAvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
