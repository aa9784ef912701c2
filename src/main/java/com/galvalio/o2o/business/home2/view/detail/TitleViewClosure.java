/*
 * Carries the arguments of an intercepted listener call so that AspectJ around advice can resume
 * the original body later through run.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the advised body of TitleView's listener.
 */
public class TitleViewClosure extends AroundClosure
{
    /**
     * The state array must hold the listener instance, the View and the JoinPoint at indexes 0 to
     * 2, or run throws on the casts.
     */
    public TitleViewClosure(Object[] state)
    {
        super(state);
    }
    @Override
    public Object run(Object[] ajc$args)
    {
        // The ajc$args parameter is ignored, and every value comes from the state captured at
        // construction. The result of aroundBody is discarded, so run always returns null.
        Object[] ajc_state = this.state;
        TitleView$1.aroundBody((TitleView$1)ajc_state[0],(View)ajc_state[1],(JoinPoint)ajc_state[2]);
        return null;
    }
}
