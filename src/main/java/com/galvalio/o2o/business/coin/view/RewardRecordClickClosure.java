package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure of RewardRecordClickListener's click: state holds the listener, the clicked view and the
 * join point; run calls the click body.
 */
class RewardRecordClickClosure extends AroundClosure {
    RewardRecordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RewardRecordClickListener.openRewardRecord((RewardRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
