/*
 * Replays a deferred campaign item click by passing the stored listener, view and join point into
 * its handleClick once the click aspect's around advice proceeds.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CampaignItemClickClosure extends AroundClosure {

    public CampaignItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args and reads the state array, whose order (listener, view, join point)
        // must match the array packed in onClick.
        PlazaDetailCampaignItemController$1.handleClick((PlazaDetailCampaignItemController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
