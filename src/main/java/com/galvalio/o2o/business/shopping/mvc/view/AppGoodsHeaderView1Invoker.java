package com.galvalio.o2o.business.shopping.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure state holds the click target at index 0, the clicked View at 1 and the JoinPoint at
 * 2.
 */
public class AppGoodsHeaderView1Invoker extends AroundClosure {
    public AppGoodsHeaderView1Invoker(Object[] inArray) {
        super(inArray);
    }

    // Runs the original click body with the stored target, view and join point.
    @Override
    public Object run(Object[] inArray) {
        // The inArray argument is ignored. Only the state captured at construction is used, and
        // null is returned because the click body has no result.
        Object[] linkClosureAndJoinPointbak = state;
        AppGoodsHeaderView$1.onClickAdvice((AppGoodsHeaderView$1) linkClosureAndJoinPointbak[0], (View) linkClosureAndJoinPointbak[1], (JoinPoint) linkClosureAndJoinPointbak[2]);
        return null;
    }
}
