/*
 * AspectJ around-closure whose run replays a captured click. It ignores run's own args and passes
 * the stored target, clicked View and JoinPoint to
 * BrandProductItemView1ClickListener.openProductAndTrack.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BrandProductItemView1ClickAdvice extends AroundClosure {
    public BrandProductItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandProductItemView1ClickListener.openProductAndTrack((BrandProductItemView1ClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
