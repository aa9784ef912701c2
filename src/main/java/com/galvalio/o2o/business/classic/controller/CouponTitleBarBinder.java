/*
 * Binds the coupon section header. bind styles the title bar and then passes the same section to
 * the coupon grid binder. The constructor creates an event handler and registers an anchor
 * listener on it. bindTitleBar stores the title bar, sets a new click listener and then asks the
 * app event manager to check that handler, so titleBarView is already set when the check runs.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appevent.AppEventManager;
import com.galvalio.o2o.business.appevent.AppModuleEventHandler;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.CouponSection;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;
import com.galvalio.o2o.business.classic.view.base.TitleBarGridLayout;

/**
 * 优惠券区域title
 */
public class CouponTitleBarBinder implements ViewBinder<TitleBarGridLayout, CouponSection> {
    
    private CouponGridBinder2 gridBinder;
    
    private AppModuleEventHandler eventHandler;
    private View titleBarView;
    /**
     * Reports ready only when eventHandler exists, and in that case registers titleBarView under
     * the coupon-more key. titleBarView stays null until bindTitleBar has run at least once.
     */
    private AnchorViewListener anchorListener = new AnchorViewListener() {
        
        @Override
        public boolean isReady() {
            if (eventHandler != null) {
                eventHandler.registerEventCountAnchorView(titleBarView, "HOMEPAGE_NEW_ACTIVITY_COUPON_MORE");
                return true;
            }
            return false;
        }
    };
    
    public CouponTitleBarBinder(CouponGridBinder2 gridBinder) {
        super();
        this.gridBinder = gridBinder;
        
        this.eventHandler = new AppModuleEventHandler();
        this.eventHandler.registerCollectEventAnchorViewListener(anchorListener);
    }

    @Override
    public void bind(TitleBarGridLayout v, CouponSection t) {
        bindTitleBar(v.getTitleBar(), t);
        gridBinder.bind(v.getGridLayout(), t);
    }
    
    protected void bindTitleBar(MoreTitleBar titleBar, HeaderRow header) {
        titleBar.setShapeColor(titleBar.getResources().getColor(R.color.more_title_bar_yellow));
        titleBar.setTitle(header.getTitle());
        titleBar.setBackgroundResource(R.drawable.profile_item_selector);
        
        this.titleBarView = titleBar;
        
        // Each bind sets a new listener, which replaces the one set by an earlier bind.
        titleBar.setOnClickListener(new CouponTitleBarClickListener(this));
        
        AppEventManager.getInstance().checkSingleAppModuleEvent(eventHandler);
    }
}
