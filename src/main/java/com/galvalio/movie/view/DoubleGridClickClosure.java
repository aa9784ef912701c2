/*
 * Packs a grid click into a closure so a dispatcher can later invoke its static handler.
 */
package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoubleGridClickClosure extends AroundClosure {

    public DoubleGridClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run arguments are ignored: index 0 is cast to the grid, 1 to the clicked view, 2 to
        // the join point, and null is always returned.
        MovieDoubleGridView.handleClick((MovieDoubleGridView) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
