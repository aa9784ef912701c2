/*
 * Wraps a rating bar click so the around-click dispatcher can run its static handler later.
 */
package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RatingBarClickClosure extends AroundClosure {

    public RatingBarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run arguments are ignored: state index 0 is cast to MovieCommentRatingBar$1, 1 to
        // the view, 2 to the join point, and null is returned.
        MovieCommentRatingBar$1.handleClick((MovieCommentRatingBar$1) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
