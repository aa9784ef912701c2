/*
 * Runs PlayDescriptionClickListener.onClickBody once the click advice proceeds.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayDescriptionClickClosure extends AroundClosure {
    public PlayDescriptionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the constructor's array, ordered listener, view, join point; the run parameter is
        // ignored and null is returned.
        MovieHomeItemController.PlayDescriptionClickListener.onClickBody((MovieHomeItemController.PlayDescriptionClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
