/*
 * Binds a coupon-activity floor made of a "more" title bar above an activity grid, delegating the
 * grid to an ActivityGridBinder and styling the bar itself. Each instance owns an
 * AppModuleEventHandler, registered in the constructor with a listener that registers the last
 * bound title bar as the event-count anchor "HOMEPAGE_NEW_ACTIVITY_COUPON_MORE". Every bind stores
 * that bar and then asks AppEventManager to check this handler, so a bar must be bound before any
 * anchor it records can be non-null.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appevent.AppEventManager;
import com.galvalio.o2o.business.appevent.AppModuleEventHandler;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.CouponActivityRowModel;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;
import com.galvalio.o2o.business.classic.view.base.TitleBarGridLayout;

/**
 * @description 活动标题
 */
public class ActivityTitleBarBinder implements ViewBinder<TitleBarGridLayout, CouponActivityRowModel> {

    private ActivityGridBinder activityBinder;
    private View titleBarView;
    private AppModuleEventHandler eventHandler;

    /**
     * Reports ready, after registering the anchor, whenever the handler exists; titleBarView is
     * null until the first bindTitleBar call.
     */
    private AnchorViewListener collectAnchorListener = new AnchorViewListener() {
        @Override
        public boolean isReady() {
            if (eventHandler != null) {
                eventHandler.registerEventCountAnchorView(titleBarView, "HOMEPAGE_NEW_ACTIVITY_COUPON_MORE");
                return true;
            }

            return false;
        }
    };

    public ActivityTitleBarBinder(ActivityGridBinder binder) {
        this.activityBinder = binder;

        // 注册楼层标题区域的事件锚点
        eventHandler = new AppModuleEventHandler();
        eventHandler.registerCollectEventAnchorViewListener(collectAnchorListener);
    }

    @Override
    public void bind(TitleBarGridLayout view, CouponActivityRowModel model) {
        bindTitleBar(view.getTitleBar(), model);
        activityBinder.bind(view.getGridLayout(), model);    
    }

    protected void bindTitleBar(MoreTitleBar view, HeaderRow model) {
        view.setShapeColor(view.getResources().getColor(R.color.more_title_bar_yellow));
        view.setTitle(model.getTitle());
        view.setBackgroundResource(R.drawable.profile_item_selector);
        // Stored before the event check below so that the anchor listener refers to this bar
        // rather than an earlier one or null.
        titleBarView = view;
        view.setOnClickListener(new ActivityTitleBarClickListener(ActivityTitleBarBinder.this));

        // 事件检查
        AppEventManager.getInstance().checkSingleAppModuleEvent(eventHandler);
    }

}
