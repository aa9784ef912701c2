/*
 * Adapts a dialog click to the around-click dispatcher by carrying its arguments in the closure
 * state.
 */
package com.galvalio.movie.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickClosure extends AroundClosure {

    public DialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is dialog, view, join point, matching the array built in onClick; any
        // other order fails these casts.
        MovieHomePromoteDialog.onClickBody((MovieHomePromoteDialog) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }

}
