package com.galvalio.event.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice on onClick(View) of data-bound listeners. The woven listeners call onClickForView with a join point linked to
 * their click closure; ClickAdvice records the click and proceeds into the listener's body.
 */
public class DataAspect {

    private static final DataAspect INSTANCE = new DataAspect();

    public static DataAspect aspectOf() {
        return INSTANCE;
    }

    public void onClickForView(ProceedingJoinPoint joinPoint) {
        ClickAdvice.around(joinPoint);
    }
}
