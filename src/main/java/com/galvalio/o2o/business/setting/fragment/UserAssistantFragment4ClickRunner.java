/*
 * Lets AspectJ around advice resume a click on UserAssistantFragment$4: the constructor stores the
 * call's state, and run passes it to that listener's static onClickAdvice.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// Closure that runs the original click handler of the woven listener.
public class UserAssistantFragment4ClickRunner extends AroundClosure {
    public UserAssistantFragment4ClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args and reads the stored array: index 0 is the listener, 1 the View and
        // 2 the JoinPoint. Other types throw ClassCastException, and run always returns null.
        UserAssistantFragment$4.onClickAdvice((UserAssistantFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
