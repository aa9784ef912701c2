/*
 * Replays a GetFoodTrialImageClickListener tap once the around-click advice proceeds, by unpacking
 * the saved state and calling performClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFoodTrialImageClickClosure extends AroundClosure {
    public GetFoodTrialImageClickClosure( Object[] state ) {
        super( state );
    }

    @Override
    public Object run( Object[] aState ) {
        // Reads the array given at construction and ignores aState.
        Object [] state = this.state;
         GetFoodTrialImageClickListener.performClick((GetFoodTrialImageClickListener)state[0],(View) state[1],(JoinPoint) state[2] );
        return null;
    }
}
