/*
 * Maps integer item types to a view and a binder for the detail list. Views are built fresh on
 * every call. Binders are cached per type in a static map, so one binder instance serves every row
 * of that type. Types 0 to 5 and 7 to 10 have cases; 6 and any other value give null. The public
 * methods are synchronized on the class, so the cache is read and filled under one lock.
 */
package com.galvalio.o2o.business.baihuo.helper;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.adapter2.ActivitiesBinder;
import com.galvalio.o2o.business.baihuo.adapter2.ActivityItemBinder;
import com.galvalio.o2o.business.baihuo.adapter2.AdvertiseBinder;
import com.galvalio.o2o.business.baihuo.adapter2.CouponItemBinder;
import com.galvalio.o2o.business.baihuo.adapter2.CouponTitleBarBinder;
import com.galvalio.o2o.business.baihuo.adapter2.FlashBuyGridBinder;
import com.galvalio.o2o.business.baihuo.adapter2.FlashBuyTitleBinder;
import com.galvalio.o2o.business.baihuo.adapter2.GoodsBinder;
import com.galvalio.o2o.business.baihuo.adapter2.IconGroupBinder;
import com.galvalio.o2o.business.baihuo.adapter2.NewUserController;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.view.ActivityItemView;
import com.galvalio.o2o.business.baihuo.view.BaihuoDetailNewUserContainer;
import com.galvalio.o2o.business.baihuo.view.CouponItemView;
import com.galvalio.o2o.business.baihuo.view.CouponTitleBarView;
import com.galvalio.o2o.business.baihuo.view.FlashBuyTitleGridLayout;
import com.galvalio.o2o.business.baihuo.view.GoodsActivitiesContainer;
import com.galvalio.o2o.business.baihuo.view.GoodsContainer;
import com.galvalio.o2o.business.baihuo.view.IconViewPagerGroup;

import java.util.HashMap;

public class BaihuoViewFactory {

    /**
     * Keyed by item type. A type with no binder stores null, so each lookup for it recreates null.
     */
    private static HashMap<Integer, ViewBinder> mAdapters = new HashMap<Integer, ViewBinder>();

    /**
     * Each call creates a new view with no caching; a type without a case returns null.
     */
    public synchronized static View createView(Context context, int type) {
        View view;
        view = createViewByType(context, type);
        return view;
    }

    /**
     * Creates the binder on first request and reuses it afterwards, so binders must not hold state
     * for a single row.
     */
    public synchronized static ViewBinder getAdapter(int type) {
        ViewBinder adapter = mAdapters.get(type);
        if (adapter == null) {
            adapter = createAdapterByType(type);
            mAdapters.put(type, adapter);
        }
        return adapter;
    }

    /**
     * Ids run from 0 to 10, so 11 covers every id, including 6, which has no view.
     */
    public synchronized static int getViewTypeCount() {
        return 11;
    }

    private static View createViewByType(Context context, int type) {
        ViewGroup view = null;
        switch (type) {
            // detail
            case 0://轮播栏
                view = IconViewPagerGroup.inflate(context);
                break;

            // new user
            case 8:
                view = BaihuoDetailNewUserContainer.newInstance(context);
                break;

            // activities
            case 1:
                view = ActivityItemView.newInstance(context);
                break;

            //  saleGoods
            case 3:
                view = FlashBuyTitleGridLayout.inflate(context);
                break;
            case 2:
                // A bare GridLayout with no inflated layout; FlashBuyGridBinder fills its
                // contents.
                view = new GridLayout(context);
                break;

            // coupons
            case 4:
                view = CouponItemView.newInstance(context);
                break;
            case 5:
                view = CouponTitleBarView.newInstance(context);
                break;
            case 7:
                // Inflated from the classic advertise list container layout.
                view = AdvertiseListContainer.inflate(context, R.layout.classic_advertise_list_container);//广告位
                break;
            case 9:
                view = GoodsActivitiesContainer.inflate(context);
                break;
            case 10:
                view = GoodsContainer.inflate(context);
                break;
            // Leaves view null, so the caller gets null for unknown types.
            default:
                break;
        }


        return view;
    }

    private static ViewBinder createAdapterByType(int type) {

        ViewBinder adapter = null;
        switch (type) {
            //  detail
            case 0:
                adapter = new IconGroupBinder();
                break;

            // new user
            case 8:
                adapter = new NewUserController();
                break;

            // activities
            case 1:
                adapter = new ActivityItemBinder();
                break;

            //  saleGoods
            case 3:
                // The title binder gets its own grid binder instance, separate from the one cached
                // for type 2.
                adapter = new FlashBuyTitleBinder(new FlashBuyGridBinder());
                break;
            case 2:
                adapter = new FlashBuyGridBinder();
                break;

            // coupons
            case 4:
                adapter = new CouponItemBinder();
                break;
            case 5:
                // Likewise, the coupon title binder gets its own item binder, not the one cached
                // for type 4.
                adapter = new CouponTitleBarBinder(new CouponItemBinder());
                break;
            case 7:
                adapter = new AdvertiseBinder();//广告位
                break;
            case 9:
                adapter = new ActivitiesBinder();
                break;
            case 10:
                adapter = new GoodsBinder();
                break;
            // Leaves the binder null; getAdapter caches that null for the type.
            default:
                break;
        }
        return adapter;
    }


}
