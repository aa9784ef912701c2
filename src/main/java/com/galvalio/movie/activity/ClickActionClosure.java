/*
 * Holds the arguments captured at click time and, when run, unpacks them to call the listener's
 * static click body; it returns null because that body is void.
 */
package com.galvalio.movie.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body of CinemaSelectActivity$1 for the around advice
public class ClickActionClosure extends AroundClosure {
    public ClickActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CinemaSelectActivity$1.onClickBody((CinemaSelectActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
