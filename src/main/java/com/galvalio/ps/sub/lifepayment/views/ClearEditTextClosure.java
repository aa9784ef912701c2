/*
 * AspectJ around-closure. run unpacks the stored state as watcher, view and join point, then calls
 * HintTextWatcher.clearText, which empties the watcher's edit text.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearEditTextClosure extends AroundClosure {
    public ClearEditTextClosure(Object[] inProcess){
        super(inProcess);
    }

    @Override
    public Object run(Object[] a){
        Object[] _arr = this.state;
        HintTextWatcher.clearText((HintTextWatcher)_arr[0],(View)_arr[1],(JoinPoint)_arr[2]);
        return null;
    }
}
