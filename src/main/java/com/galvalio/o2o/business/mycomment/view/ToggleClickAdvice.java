package com.galvalio.o2o.business.mycomment.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CommentExpandTextView; state holds the listener, the clicked view and the join point.
 */
public class ToggleClickAdvice extends AroundClosure {

    public ToggleClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentExpandTextView.toggleExpand((CommentExpandTextView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
