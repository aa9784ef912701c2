package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieCommentClick6Closure extends AroundClosure {

    public MovieCommentClick6Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume target, view and join point at state indexes 0, 1 and 2; args is
        // unused.
        MovieCommentFragment$6.onClickBody((MovieCommentFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
