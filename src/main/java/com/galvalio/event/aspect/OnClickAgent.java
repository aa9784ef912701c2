package com.galvalio.event.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on click listeners. The woven listeners call onClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class OnClickAgent {

    private static final OnClickAgent INSTANCE = new OnClickAgent();

    public static OnClickAgent aspectOf() {
        return INSTANCE;
    }

    public void onClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
