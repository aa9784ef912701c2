/*
 * An AroundClosure whose state holds a SheetListDialog$1 listener, the clicked View and a
 * JoinPoint, in that order; run casts them back, calls dismissDialog and returns null.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SheetCancelClosure extends AroundClosure {
    public SheetCancelClosure(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] parameterState) {
        Object[] state = this.state;
        SheetListDialog$1.dismissDialog((SheetListDialog$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
