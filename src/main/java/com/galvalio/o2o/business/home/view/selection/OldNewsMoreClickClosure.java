package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs HomeSelectionOldNewsCollectionView$1.onClickAdvice with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class OldNewsMoreClickClosure extends AroundClosure {
    public OldNewsMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeSelectionOldNewsCollectionView$1.onClickAdvice((HomeSelectionOldNewsCollectionView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
