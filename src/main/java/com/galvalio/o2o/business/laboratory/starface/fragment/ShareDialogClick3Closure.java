/*
 * Lets around advice on a share sheet click continue into the click body of
 * ShareBottomSheetDialogFragment$3, ignoring run's own args and always returning null.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogClick3Closure extends AroundClosure {

    public ShareDialogClick3Closure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds listener, view, then join point, in the order of the constructor's array.
        View v = (View) state[1];
        ShareBottomSheetDialogFragment$3.onClick_aroundBody0((ShareBottomSheetDialogFragment$3)state[0],v,(JoinPoint)state[2]);
        return null;
    }
}
