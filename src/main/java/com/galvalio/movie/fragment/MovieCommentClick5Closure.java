package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieCommentClick5Closure extends AroundClosure {

    public MovieCommentClick5Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots 0, 1 and 2 must be target, view and join point, or the casts fail.
        MovieCommentFragment$5.onClickBody((MovieCommentFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
