/*
 * Adapts an AspectJ AroundClosure so that running it calls
 * RewardRecordCoinClickListener.handleClick with the listener, the clicked View and the JoinPoint
 * from state slots 0, 1 and 2. The args passed to run are ignored and the result is null.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RewardRecordDetailClosure extends AroundClosure {

    public RewardRecordDetailClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RewardRecordCoinClickListener.handleClick((RewardRecordCoinClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
