package com.galvalio.event.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice woven into click methods. The woven listeners call MethodWeaveClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class MethodWeaveAspect {

    private static final MethodWeaveAspect INSTANCE = new MethodWeaveAspect();

    public static MethodWeaveAspect aspectOf() {
        return INSTANCE;
    }

    public void MethodWeaveClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
