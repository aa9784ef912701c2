/*
 * Around-closure that hands the stored TalentItemViewClickListener, clicked View and JoinPoint to
 * the static onClickBody. run reads only the constructor's array and always returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TalentItemView1ClickAdvice extends AroundClosure {
    public TalentItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TalentItemViewClickListener.onClickBody((TalentItemViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
