/*
 * Drives the catering home page list, with three fixed header rows ahead of the dish items held by
 * the base list adapter. The header rows are navigation, featured restaurants, and either the
 * current coupons or an empty placeholder. getCount adds the header count, and getItem and
 * getDishItem shift positions back by it. getItemViewType picks a row type from the position and
 * the loaded home data, and onCreateViewHolder and createController build the matching view and
 * controller. Clicks inside the controllers go out through the navigator and excellent-store
 * listeners that the host sets.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.food.model.CateringHomeDataModel;
import com.galvalio.brand.food.model.CateringHotDishesDetailModel;
import com.galvalio.brand.food.mvc.controller.HomeBottomEmptyController;
import com.galvalio.brand.food.mvc.controller.HomeClassicsRestaurantController;
import com.galvalio.brand.food.mvc.controller.HomeCouponRestaurantController;
import com.galvalio.brand.food.mvc.controller.HomeNavigatorRestaurantViewController;
import com.galvalio.brand.food.mvc.view.HomeBottomEmptyView;
import com.galvalio.brand.food.mvc.view.HomeClassicsRestaurantView;
import com.galvalio.brand.food.mvc.view.HomeCouponRestaurantView;
import com.galvalio.brand.food.mvc.view.HomeNavigatorRestaurantView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

/**
 * 爱餐饮定制adapter
 *
 */

public class WisdomCateringAdapter extends BaseListAdapter {

    /**
     * Most recently accepted home data; null until setHomeData first accepts a model, and read by
     * getItemViewType and createController.
     */
    private CateringHomeDataModel homeData;

    //列表头部固定条目数
    private final int headerCount  = 3;

    private NavigatorSelectListener navigatorListener;

    /**
     * Package-private so the click listeners in this package can read it when a tap happens; while
     * null, featured and coupon taps are ignored.
     */
    ExcellentStoreSelectListener excellentListener;

    public interface ExcellentStoreSelectListener {
        void onExcellentSelected(int count);
    }


    @Override
    public Object getItem(int position) {
        // Header rows give null; other positions are shifted by headerCount into the base list.
        return getDishItem(position);
    }

    public WisdomCateringAdapter setHomeData(CateringHomeDataModel homeData) {
        // A null model, or one whose data is null, is ignored and the previous data is kept; this
        // adapter is returned either way for chaining.
        if(homeData != null && homeData.getData() != null) {
            this.homeData = homeData;
        }
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are the fixed headers; any later position uses the base adapter's view
        // type.
        if (position == 0) {
            //主导航
            return 1;
        } else if (position == 1){
            //精选餐饮
            return 2;
        } else if (position == 2) {
            //当前可用优惠卷
            return homeData == null || homeData.getData() == null || homeData.getData().getCoupon() == null || CollectionUtils.isEmpty(homeData.getData().getCoupon().getData()) ? 4 : 3;
        }
        return super.getItemViewType(position);
    }

    public CateringHotDishesDetailModel getDishItem(int position) {
        // With headerCount 3, position 5 reads base item 2, and positions 0 to 2 return null
        // without touching the base list.
        return (position < headerCount) ? null : (CateringHotDishesDetailModel)super.getItem(position - headerCount);
    }

    @Override
    protected ViewProvider onCreateViewHolder(ViewGroup parent, int viewType){
        // Types 1 to 4 are the values getItemViewType returns for the headers; any other type gets
        // the navigator view.
        if (viewType == 1) {
            return HomeNavigatorRestaurantView.inflate(parent);
        } else if (viewType == 2) {
            return HomeClassicsRestaurantView.inflate(parent);
        } else if (viewType == 3) {
            return HomeCouponRestaurantView.inflate(parent);
        } else if (viewType == 4) {
            return HomeBottomEmptyView.inflate(parent);
        }
        return HomeNavigatorRestaurantView.inflate(parent);
    }

    @Override
    public int getCount() {
        // The three header rows are counted even when the base list is empty, e.g. no dishes still
        // gives a count of 3.
        return super.getCount() + headerCount;
    }

    @Override
    protected BaseBinder createController(int position) {
        // Position 1 gets a navigation controller whose ids are forwarded to navigatorListener, 2
        // the featured stores with ExcellentStoreClickListener, 3 the coupons with
        // CouponClickListener, and 4 an empty controller; other positions get a navigation
        // controller.
        if (position == 1) {
            return homeData != null ? new HomeNavigatorRestaurantViewController().setCateringNavModel(homeData.getData().getNav()).setListener(new HomeNavigatorRestaurantViewController.NavigatorListener() {
                @Override
                public void onNavigate(int ID) {
                    // The listener is read when navigation fires, so one set after the controller
                    // was built still receives the id.
                    if (navigatorListener != null) {
                        navigatorListener.onNavigatorSelected(ID);
                    }
                }
            }) : new HomeNavigatorRestaurantViewController();

        } else if (position == 2) {
            return homeData != null ? new HomeClassicsRestaurantController().setStoreListModel(homeData.getData().getExcellentStore()).setClickListener(new ExcellentStoreClickListener(this)) : new HomeClassicsRestaurantController();
        } else if (position == 3) {
            return new HomeCouponRestaurantController().setCouponListModel(homeData.getData().getCoupon()).setClickListener(new CouponClickListener(this));
        } else if(position == 4) {
            return new HomeBottomEmptyController();
        }
        return homeData != null ? new HomeNavigatorRestaurantViewController().setCateringNavModel(homeData.getData().getNav()) : new HomeNavigatorRestaurantViewController();
    }

    public void setNavigatorListener(NavigatorSelectListener l) {
        this.navigatorListener = l;
    }

    public interface NavigatorSelectListener {
        void onNavigatorSelected(int navigatorID);
    }

    /**
     * The listener receives 2 from a featured-store click and 3 from a coupon click.
     */
    public void setExcellentListener(ExcellentStoreSelectListener l) {
        this.excellentListener = l;
    }

}
