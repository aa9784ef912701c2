/*
 * Wraps a pending confirm-button click as an AspectJ around-closure that the click aspect resumes
 * by calling run.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingAgainClickClosure extends AroundClosure {

    public SettingAgainClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, which matches the array built in onClick;
        // the run argument is not used.
        com.galvalio.o2o.business.profile.mvc.controller.SettingAgainClickListener.dispatchClick((com.galvalio.o2o.business.profile.mvc.controller.SettingAgainClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
