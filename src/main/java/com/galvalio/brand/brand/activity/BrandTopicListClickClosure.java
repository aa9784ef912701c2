/*
 * AroundClosure that casts its state entries back to listener, view and JoinPoint and calls
 * BrandTopicListActivity$1.onTopicClick.
 */
package com.galvalio.brand.brand.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandTopicListClickClosure extends AroundClosure {
    public BrandTopicListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        // Expects the order listener, view, JoinPoint, as built in onClick.
        BrandTopicListActivity$1.onTopicClick((BrandTopicListActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
