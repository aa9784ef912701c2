/*
 * Binds the flash-buy section header and then passes the same section to the flash-buy grid
 * binder. The constructor creates an event handler and registers an anchor listener on it.
 * bindTitleBar colors the bar, sets the title, stores the bar, sets a new click listener and then
 * asks the app event manager to check that handler, so titleBarView is set before the check runs.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appevent.AppEventManager;
import com.galvalio.o2o.business.appevent.AppModuleEventHandler;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.FlashBuySection;
import com.galvalio.o2o.business.classic.view.FlashBuyTitleBar;
import com.galvalio.o2o.business.classic.view.FlashBuyTitleGridLayout;

public class FlashBuyTitleBinder implements ViewBinder<FlashBuyTitleGridLayout, FlashBuySection> {
	
	private FlashBuyGridBinder gridBinder;
	
	private AppModuleEventHandler eventHandler;
    private View titleBarView;
    /**
     * Reports ready only when eventHandler exists, and in that case registers titleBarView under
     * the promotion-more key. titleBarView stays null until bindTitleBar has run.
     */
    private AnchorViewListener anchorListener = new AnchorViewListener() {
        
        @Override
        public boolean isReady() {
            if (eventHandler != null) {
                eventHandler.registerEventCountAnchorView(titleBarView, "HOMEPAGE_NEW_PROMOTION_MORE");
                return true;
            }
            return false;
        }
    };
	
	public FlashBuyTitleBinder(FlashBuyGridBinder gridBinder) {
	    this.gridBinder = gridBinder;
	    
	    this.eventHandler = new AppModuleEventHandler();
        this.eventHandler.registerCollectEventAnchorViewListener(anchorListener);
	}

	@Override
	public void bind(FlashBuyTitleGridLayout v, FlashBuySection t) {
        bindTitleBar(v.getTitleBar(),t);
        gridBinder.bind(v.getGridLayout(),t);
	}
	
	private void bindTitleBar(FlashBuyTitleBar titleBar, FlashBuySection section){
	    int color = titleBar.getResources().getColor(R.color.more_title_bar_purple);
	    titleBar.setBackgroundResource(R.drawable.profile_item_selector);
	    // The purple color goes on the shape's background, while the bar itself gets the selector
	    // drawable.
	    titleBar.getShape().setBackgroundColor(color);
	    titleBar.getTitleView().setText(section.getTitle());
	    
	    this.titleBarView = titleBar;
	    
	    // Each bind sets a new listener, which replaces the one set by an earlier bind.
	    titleBar.setOnClickListener(new FlashBuyTitleBarClickListener(this));
	    AppEventManager.getInstance().checkSingleAppModuleEvent(eventHandler);
	}
}
