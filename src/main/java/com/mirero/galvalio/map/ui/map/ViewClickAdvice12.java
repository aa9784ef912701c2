/*
 * Around-advice closure that replays a click by calling MapActivity$12.handleStoresDetailClick
 * with the arguments captured at construction.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickAdvice12 extends AroundClosure {
    public ViewClickAdvice12(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the constructor arguments: the MapActivity$12 instance, the clicked View,
        // then the JoinPoint.
        MapActivity$12.handleStoresDetailClick((MapActivity$12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
