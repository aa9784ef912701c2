/*
 * Lets around advice on a share sheet click continue into the click body of
 * ShareBottomSheetDialogFragment$2, ignoring run's own args and always returning null.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogClick2Closure extends AroundClosure {

    public ShareDialogClick2Closure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds listener, view, then join point, in the order of the constructor's array.
        View v = (View) state[1];
        ShareBottomSheetDialogFragment$2.onClick_aroundBody0((ShareBottomSheetDialogFragment$2)state[0],v,(JoinPoint)state[2]);
        return null;
    }
}
