package com.galvalio.event.dispatch;

import com.galvalio.event.aspect.ClickAdvice;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on click listeners. The woven listeners call aroundClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class ClickAspect {

    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
