package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries one chip click into the dispatcher's around advice.
 */
public class ItemClickClosure extends AroundClosure {
    /**
     * Creates a new AroundClosure.
     * 
     * @param args The state of the closure in an untyped array.
     */
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match onClick: listener, view, join point. The args parameter is
        // not used.
        Object[] state = this.state;
        Feelback2LevelTypeController.ItemClickListener.handleClick(
                (Feelback2LevelTypeController.ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
