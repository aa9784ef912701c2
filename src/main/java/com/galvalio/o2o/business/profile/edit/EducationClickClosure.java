/*
 * Holds a pending education-picker click so the event dispatcher can run it later. run ignores its
 * argument and casts state entries 0 to 2 as listener, view and join point, the order in which
 * EducationEditHandler$1 packs them.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EducationClickClosure extends AroundClosure{

        public EducationClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            EducationEditHandler$1.handleClick((EducationEditHandler$1) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
}
