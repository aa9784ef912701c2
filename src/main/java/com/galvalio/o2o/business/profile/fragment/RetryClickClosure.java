package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the retry click body of the profile page's retry listeners (ProfileRetryClickListener or
 * PGProfileFragment$10, whichever built the state) when the click dispatcher proceeds.
 */
public class RetryClickClosure extends AroundClosure {

    public RetryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is ordered listener, view, join point.
        if (state[0] instanceof ProfileRetryClickListener) {
            ProfileRetryClickListener.handleRefreshClick((ProfileRetryClickListener) state[0], (View) state[1],
                    (JoinPoint) state[2]);
        } else {
            PGProfileFragment$10.onClickBody((PGProfileFragment$10) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
