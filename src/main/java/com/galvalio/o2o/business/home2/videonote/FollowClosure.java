/*
 * Carries a ClickFollowListener, the clicked View and its JoinPoint as positional state, so run
 * can invoke the static onFollowClick with them and return null.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowClosure extends AroundClosure {

    public FollowClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopicDetailController.ClickFollowListener.onFollowClick((TopicDetailController.ClickFollowListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
