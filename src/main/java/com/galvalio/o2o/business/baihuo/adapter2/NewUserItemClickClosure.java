/*
 * Carries a NewUserItemClickListener click as an AroundClosure and runs its body when invoked.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link NewUserItemClickListener#onClick(View)}
 *
 */
public class NewUserItemClickClosure extends AroundClosure {
    public NewUserItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Reads the constructor's array rather than the run argument and casts slots 0, 1 and 2 to
        // listener, View and JoinPoint.
        Object[] state = this.state;
        NewUserItemClickListener _this = (NewUserItemClickListener) state[0];
        NewUserItemClickListener.runNewUserItemClick(_this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
