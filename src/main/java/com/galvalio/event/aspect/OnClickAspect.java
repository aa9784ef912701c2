package com.galvalio.event.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on click listeners. The woven listeners call aroundClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class OnClickAspect {

    private static final OnClickAspect INSTANCE = new OnClickAspect();

    public static OnClickAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
