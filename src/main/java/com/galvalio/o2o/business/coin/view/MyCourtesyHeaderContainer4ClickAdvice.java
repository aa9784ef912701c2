/*
 * AspectJ closure for a click: run ignores its own args, passes state slots 0 to 2 (listener,
 * clicked View, join point) to RewardRecordClickListener.openRewardRecord, and returns null.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCourtesyHeaderContainer4ClickAdvice extends AroundClosure {
    public MyCourtesyHeaderContainer4ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RewardRecordClickListener.openRewardRecord((RewardRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
