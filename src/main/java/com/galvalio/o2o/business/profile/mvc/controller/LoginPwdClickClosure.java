/*
 * Wraps a pending click on a login-password clear or submit control as an AspectJ around-closure
 * that the click aspect resumes through run.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginPwdClickClosure extends AroundClosure {

    public LoginPwdClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the listener, view and join point in the order onClick stores them; the run
        // argument is not used.
        com.galvalio.o2o.business.profile.mvc.controller.PassWordLoginManageController.LoginPwdTextListener.dispatchClick((com.galvalio.o2o.business.profile.mvc.controller.PassWordLoginManageController.LoginPwdTextListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
