package com.galvalio.o2o.business.shopping.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure state holds the click target at index 0, the clicked View at 1 and the JoinPoint at
 * 2.
 */
public class GoodsHeaderView2Invoker extends AroundClosure {
    public GoodsHeaderView2Invoker(Object[] inArray) {
        super(inArray);
    }

    // Runs the original click body with the stored target, view and join point.
    @Override
    public Object run(Object[] inArray) {
        // The inArray argument is ignored. Only the state captured at construction is used, and
        // null is returned because the click body has no result.
        Object[] linkClosureAndJoinPointbak = state;
        GoodsHeaderView$2.onClickAdvice((GoodsHeaderView$2) linkClosureAndJoinPointbak[0], (View) linkClosureAndJoinPointbak[1], (JoinPoint) linkClosureAndJoinPointbak[2]);
        return null;
    }
}
