package com.galvalio.event.dispatch;

import com.galvalio.event.aspect.ClickAdvice;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on click listeners. The woven listeners call aroundOnClick with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class EventProxyAspectJ {

    private static final EventProxyAspectJ INSTANCE = new EventProxyAspectJ();

    public static EventProxyAspectJ aspectOf() {
        return INSTANCE;
    }

    public void aroundOnClick(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
