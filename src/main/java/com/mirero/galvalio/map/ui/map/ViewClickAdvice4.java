/*
 * Around-advice closure that replays a click by handing its stored arguments to
 * MapActivity$4.invokeMapActionR.
 */
package com.mirero.galvalio.map.ui.map;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickAdvice4 extends AroundClosure {
    public ViewClickAdvice4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state keeps the constructor order: the MapActivity$4 instance, the clicked View, then
        // the JoinPoint.
        MapActivity$4.invokeMapActionR((MapActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
