package com.galvalio.o2o.business.mycomment.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CommentRatingBar$1; state holds the listener, the clicked view and the join point.
 */
public class RatingClickAdvice extends AroundClosure {

    public RatingClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentRatingBar$1.onImageSelected((CommentRatingBar$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
