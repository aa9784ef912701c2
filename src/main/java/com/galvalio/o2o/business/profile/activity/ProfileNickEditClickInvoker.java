/*
 * AspectJ around-closure whose run passes its captured target, view and join point to
 * ProfileNickEditActivity$1.handleClick and returns null.
 */
package com.galvalio.o2o.business.profile.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class ProfileNickEditClickInvoker extends AroundClosure{

    public ProfileNickEditClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // captured state: click target, clicked view, join point
        Object[] state = this.state;
        // Run arguments are ignored; each state slot is cast, so a wrong type at index 0 to 2
        // fails here.
        ProfileNickEditActivity$1.handleClick((ProfileNickEditActivity$1)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2] );
        return null;
    }
}
