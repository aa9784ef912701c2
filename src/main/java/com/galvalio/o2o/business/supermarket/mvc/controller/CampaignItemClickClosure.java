/*
 * Around-closure holding a campaign click's listener, view and join point. When it is run, it
 * passes them to CampaignItemClickListener.openCampaignPage, which does the real click work.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 促销活动点击的切面闭包
 */
public class CampaignItemClickClosure extends AroundClosure {
    public CampaignItemClickClosure(Object[] state) {
        super(state);
    }

    /**
     * The args parameter is ignored. The state array must hold the listener, the view and the join
     * point in that order, matching the array CampaignItemClickListener.onClick builds.
     */
    @Override
    public Object run(Object[] args) {
        // Obtain the original parameters
        Object[] state = this.state;

        // Run the original click handling
        CampaignItemClickListener.openCampaignPage((CampaignItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]) ;
        return null;
    }
}
