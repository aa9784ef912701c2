package com.galvalio.o2o.stat;

import org.aspectj.lang.JoinPoint;

/**
 * Before and after advice on page methods; both record the advised method through StatTracker.
 */
public class StatisticsAspect {

    private static final StatisticsAspect INSTANCE = new StatisticsAspect();

    public static StatisticsAspect aspectOf() {
        return INSTANCE;
    }

    public void beforeMethod(JoinPoint joinPoint) {
        StatTracker.getInstance().record(joinPoint, null);
    }

    public void afterMethod(JoinPoint joinPoint) {
        StatTracker.getInstance().record(joinPoint, null);
    }
}
