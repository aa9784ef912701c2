/*
 * Holds a pending done-button click so the event dispatcher can run it. run ignores its argument
 * and casts state entries 0 to 2 as listener, view and join point, the order in which
 * GenderEditHandler$1 packs them.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderConfirmClosure extends AroundClosure{

        public GenderConfirmClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            GenderEditHandler$1.handleClick((GenderEditHandler$1) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
}
