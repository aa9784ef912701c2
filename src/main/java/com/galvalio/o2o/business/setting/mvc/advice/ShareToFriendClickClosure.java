/*
 * Wraps a share click for the click advice. run reads the constructor's state array as listener,
 * view and join point, in that order, and passes them to
 * ShareToFriendClickListener.handleShareClick. It ignores its own args and returns null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareToFriendClickClosure extends AroundClosure {
    public ShareToFriendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareToFriendClickListener.handleShareClick(
                (ShareToFriendClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
