/*
 * Replays a saved call: run ignores its own argument, passes the captured state to
 * CommonRatingBar$1.rateFromTag and returns null.
 */
package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven body of CommonRatingBar$1.
 */
public class CommonRatingBarAspect extends AroundClosure {
    public CommonRatingBarAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects three state entries in this order and of these types; anything else throws when
        // indexed or cast.
        CommonRatingBar$1.rateFromTag((CommonRatingBar$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
