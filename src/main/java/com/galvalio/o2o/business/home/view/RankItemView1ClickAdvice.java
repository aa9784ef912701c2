/*
 * Around-closure that forwards the captured RankItemViewClickListener, clicked View and JoinPoint
 * to the static RankItemViewClickListener.advice. run ignores its parameter and returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RankItemView1ClickAdvice extends AroundClosure {
    public RankItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RankItemViewClickListener.advice((RankItemViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
