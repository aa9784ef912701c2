package com.galvalio.event.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on click listeners. The woven listeners call aroundClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class EventAspect {

    private static final EventAspect INSTANCE = new EventAspect();

    public static EventAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }

    public void aroundEvent(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
