package com.mirero.galvalio.map.ui.map.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WheelViewClickClosure extends AroundClosure {
    public WheelViewClickClosure(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the state captured when the closure was built
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is set where the closure is built: index 0 the WheelView$2 instance, 1 the
        // clicked view, 2 the join point.
        WheelView$2.handleClick((WheelView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
