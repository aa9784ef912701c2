/*
 * Maps list view types 0 to 9 to row views and to the binders that fill them. createView builds a
 * new view on every call. getItem builds a binder once per type and then returns the cached
 * instance, so all rows of a type share one binder. The two switches must stay aligned: type 3,
 * for example, pairs a FlashBuyTitleGridLayout with a FlashBuyTitleBinder. getTypeCount returns 10
 * to match cases 0 to 9, so a new type means changing all three.
 */
package com.galvalio.o2o.business.appliance.helper;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.ActivityItemBinder;
import com.galvalio.o2o.business.appliance.controller.AdvertiseListBinder;
import com.galvalio.o2o.business.appliance.controller.CouponItemBinder;
import com.galvalio.o2o.business.appliance.controller.CouponTitleBarBinder;
import com.galvalio.o2o.business.appliance.controller.FlashBuyItemBinder;
import com.galvalio.o2o.business.appliance.controller.FlashBuyTitleBinder;
import com.galvalio.o2o.business.appliance.controller.GoodsActivitiesController;
import com.galvalio.o2o.business.appliance.controller.IconGroupBinder;
import com.galvalio.o2o.business.appliance.controller.MoreItemBinder;
import com.galvalio.o2o.business.appliance.controller.NewUserController;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.view.ActivityItemView;
import com.galvalio.o2o.business.appliance.view.CouponItemView;
import com.galvalio.o2o.business.appliance.view.CouponTitleBarView;
import com.galvalio.o2o.business.appliance.view.DianqiDetailNewUserContainer;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleGridLayout;
import com.galvalio.o2o.business.baihuo.view.GoodsActivitiesContainer;
import com.galvalio.o2o.business.baihuo.view.IconViewPagerGroup;
import com.galvalio.o2o.business.baihuo.view.MoreItemView;

import java.util.HashMap;

public class ItemFactory {

    /**
     * Static and kept for the life of the process. Every access goes through the synchronized
     * public methods, which hold the class lock.
     */
    private static HashMap<Integer, ItemBinder> cache = new HashMap<>();

    public static synchronized View createView(Context context, int viewType) {
        return ItemFactory.buildView(context, viewType);
    }

    /**
     * An unknown type gives null from buildItem. That null is stored, but get still returns null,
     * so each later lookup for that type builds again and gets null again.
     */
    public static synchronized ItemBinder getItem(int type) {
        ItemBinder item = cache.get(type);
        if (item == null) {
            item = ItemFactory.buildItem(type);
            cache.put(type, item);
        }
        return item;
    }

    public static synchronized int getTypeCount() {
        return 10;
    }

    /**
     * Any type outside 0 to 9 gives null rather than an exception.
     */
    private static View buildView(Context context, int layoutType) {
        View view = null;
        switch (layoutType) {
        case 0:
            view = IconViewPagerGroup.inflate(context);
            break;
        case 1:
            view = ActivityItemView.newInstance(context);
            break;
        case 2:
            // Type 2 is a bare GridLayout with nothing inflated into it; FlashBuyItemBinder fills
            // it.
            view = new GridLayout(context);
            break;
        case 3:
            view = FlashBuyTitleGridLayout.inflate(context);
            break;
        case 4:
            view = CouponItemView.newInstance(context);
            break;
        case 5:
            view = CouponTitleBarView.newInstance(context);
            break;
        case 6:
            view = MoreItemView.inflate(context);
            break;
        case 7:
            view = AdvertiseListContainer.inflate(context, R.layout.classic_advertise_list_container);
            break;
        case 8:
            view = DianqiDetailNewUserContainer.newInstance(context);
            break;
        case 9:
            view = GoodsActivitiesContainer.inflate(context);
            break;
        }

        return view;
    }

    private static ItemBinder buildItem(int layoutType) {
        ItemBinder itemBinder = null;
        switch (layoutType) {
        case 0:
            itemBinder = new IconGroupBinder();
            break;
        case 1:
            itemBinder = new ActivityItemBinder();
            break;
        case 2:
            itemBinder = new FlashBuyItemBinder();
            break;
        case 3:
            // The title binder gets its own FlashBuyItemBinder, separate from the cached type-2
            // binder.
            itemBinder = new FlashBuyTitleBinder(new FlashBuyItemBinder());
            break;
        case 4:
            itemBinder = new CouponItemBinder();
            break;
        case 5:
            // The title bar binder likewise gets its own CouponItemBinder, not the cached type-4
            // instance.
            itemBinder = new CouponTitleBarBinder(new CouponItemBinder());
            break;
        case 6:
            itemBinder = new MoreItemBinder();
            break;
        case 7:
            itemBinder = new AdvertiseListBinder();
            break;
        case 8:
            itemBinder = new NewUserController();
            break;
        case 9:
            itemBinder = new GoodsActivitiesController();
            break;
        }
        return itemBinder;
    }
}
