/*
 * Scrollable container of the home page's service module that, once inflated, finds its header,
 * order and service child views by id. Only the header is exposed, through getServiceHeaderView,
 * so callers can give it data such as the message count.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.drag.DragForScrollView;

/**
 * 首页-我的模块容器
 * 
 */
public class HomeServiceContainer extends DragForScrollView {


    private HomeServiceHeaderView headerView;
    private HomeServiceOrderView orderView;
    private HomeFFanServiceView ffanServiceView;

    public HomeServiceContainer(Context context) {
        super(context);
    }

    public HomeServiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeServiceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These stay null until onFinishInflate runs, and also stay null if the inflated layout
        // lacks the ids.
        headerView = (HomeServiceHeaderView) findViewById(R.id.home_service_header_view);
        orderView = (HomeServiceOrderView) findViewById(R.id.home_service_order_view);
        ffanServiceView = (HomeFFanServiceView) findViewById(R.id.home_ffan_service_view);
    }

    public HomeServiceHeaderView getServiceHeaderView() {
        return headerView;
    }


}
