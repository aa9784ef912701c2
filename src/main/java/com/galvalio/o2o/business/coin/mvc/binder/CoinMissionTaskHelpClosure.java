/*
 * Keeps the help listener, the clicked view and the join point in state slots 0 to 2, and when run
 * passes them to CoinMissionHelpClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CoinMissionTaskHelpClosure extends
        AroundClosure {
    public CoinMissionTaskHelpClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        CoinMissionHelpClickListener.handleClick((CoinMissionHelpClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
