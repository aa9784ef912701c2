/*
 * Reservation list adapter that types the last row END and the rest COMMON, then sets up each
 * row's SubscriberItemController by type and wires it to the adapter's three listeners. Long
 * clicks go to SubscriberClickListener, taps go to ItemClickListener plus event tracking, and
 * status changes go to FooterClickListener. The fluent setters return the adapter so calls can be
 * chained.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.profile.model.SubscriberItemModel;
import com.galvalio.o2o.business.profile.mvc.controller.SubscriberItemController;
import com.galvalio.o2o.business.profile.mvc.view.SubscriberListItemView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

/**
 * 我的预约适配器
 */
public class MySubscriberListAdapter extends BaseListAdapter<SubscriberItemModel> {

    /** 条目类型 */
    public enum ItemViewType {
        COMMON, END
    }

    private MySubscriberListAdapter.SubscriberClickListener subscriberClickListener;
    private MySubscriberListAdapter.ItemClickListener itemClickListener;
    private MySubscriberListAdapter.FooterClickListener footerClickListener;

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 rows, position 4 is END (ordinal 1) and positions 0 to 3 are COMMON
        // (ordinal 0); an empty list has no END row.
        return position == super.getCount() - 1 ? MySubscriberListAdapter.ItemViewType.END.ordinal()
                : MySubscriberListAdapter.ItemViewType.COMMON.ordinal();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return SubscriberListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int position) {
        final SubscriberItemController controller = new SubscriberItemController();
        // The argument is compared with the view-type ordinals, so END rows lose the left margin
        // and COMMON rows keep it; any other value leaves setNoLeftMargin uncalled.
        if (position == MySubscriberListAdapter.ItemViewType.END.ordinal()) {
            controller.setNoLeftMargin(true);
        } else if (position == MySubscriberListAdapter.ItemViewType.COMMON.ordinal()) {
            controller.setNoLeftMargin(false);
        }
        // The listener fields are read when an event fires, not when the controller is made, so
        // setters called later still take effect.
        controller.setLongClickListener(new SubscriberItemController.OnItemLongClickListener() {
            
            @Override
            public void onItemLongClick(SubscriberItemModel model) {
                if (subscriberClickListener != null) {
                    subscriberClickListener.onClick(model);
                }
            }
        });
        controller.setClickListener(new SubscriberItemController.OnItemClickListener() {

            @Override
            public void onItemClick(View v, SubscriberItemModel model) {
                // Tracking runs only when an item listener is set, and only after that listener
                // has handled the click. The brand id is stored as a string and the current city
                // id is stored with it before the event is sent.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, model);
                    EventLogIds.getInstance().setBrandId(String.valueOf(model.getBrandId()));
                    EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                    StatHelper.trackLegacy(AppContextHolder.getContext(), "MY_MYsubscription");
                }
            }
        });
        controller.setStatusListener(new SubscriberItemController.OnStatusChangedListener() {

            @Override
            public void onStatusChanged() {
                if (footerClickListener != null) {
                    footerClickListener.onClick();
                }
            }
        });
        return controller;
    }

    public interface SubscriberClickListener {
        public void onClick(SubscriberItemModel model);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, SubscriberItemModel model);
    }

    public interface FooterClickListener {
        public void onClick();
    }

    /**
     * Setting any listener to null turns that event off without error, because each callback
     * checks for null first.
     */
    public MySubscriberListAdapter setSubscriberClickListener(MySubscriberListAdapter.SubscriberClickListener subscriberClickListener) {
        this.subscriberClickListener = subscriberClickListener;
        return this;
    }

    public MySubscriberListAdapter setItemClickListener(MySubscriberListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public MySubscriberListAdapter setFooterClickListener(MySubscriberListAdapter.FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
        return this;
    }

}
