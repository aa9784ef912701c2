package com.galvalio.event.aspect;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The advice shared by the click aspects: the click goes through EventDispatcher, which records
 * it and proceeds into the listener's body (the closure's run) unless the event settings mode is
 * on. Whatever the body throws reaches the listener's onClick unchanged.
 */
public final class ClickAdvice {

    private ClickAdvice() {
    }

    public static void around(ProceedingJoinPoint joinPoint) {
        try {
            EventDispatcher.getInstance().aroundClick(joinPoint);
        } catch (Throwable throwable) {
            throw ClickAdvice.<RuntimeException>rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
