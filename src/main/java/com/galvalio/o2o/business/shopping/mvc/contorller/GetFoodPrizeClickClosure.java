/*
 * Replays a GetFoodPrizeClickListener tap once the around-click advice proceeds, by unpacking the
 * saved state and calling performClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFoodPrizeClickClosure extends AroundClosure {
    public GetFoodPrizeClickClosure( Object[] state ) {
        super( state );
    }

    @Override
    public Object run( Object[] aState ) {
        // Reads the array given at construction and ignores aState.
        Object [] state = this.state;
         GetFoodPrizeClickListener.performClick((GetFoodPrizeClickListener)state[0],(View) state[1],(JoinPoint) state[2] );
        return null;
    }
}
