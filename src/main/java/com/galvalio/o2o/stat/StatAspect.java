package com.galvalio.o2o.stat;

import org.aspectj.lang.JoinPoint;

/**
 * After advice on onResume; records the resume through StatTracker.
 */
public class StatAspect {

    private static final StatAspect INSTANCE = new StatAspect();

    public static StatAspect aspectOf() {
        return INSTANCE;
    }

    public void afterOnResume(JoinPoint joinPoint) {
        StatTracker.getInstance().trackResume(joinPoint);
    }
}
