/*
 * Maps numeric order type codes to view categories 0 through 17, then derives from a category the
 * item view to build, the icon to show and whether the order is primary. mapToCategory is the
 * single entry point: getOrderIconRes and isPrimaryCategory call it on a raw type code, while
 * createOrderItemView expects a category it has already returned. Codes not in the table are
 * routed by OrderRouter.isStatusVisible to either the offline category 12 or the generic category
 * 0. All methods are static and keep no state.
 */
package com.galvalio.o2o.business.order.utils;

import android.content.Context;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.CouponOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.DeliverGoodsOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.FilmOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.FlashPayOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.FoodsOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.GoodsOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.HotelOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.IllegalPayOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.LifePayOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.LifePayOrderItemViewV2;
import com.galvalio.o2o.business.order.mvc.view.OfflineOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.OrderItemBindable;
import com.galvalio.o2o.business.order.mvc.view.OtherOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.ParkingOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.PhoneChargeOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.TrainOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.TransitCardOrderItemView;

public class OrderTypeHelper {

    /**
     * Maps an order type code to the category used to pick its item view.
     */
    public static int mapToCategory(int type) {
        int category;
        // Several codes share a category; for example 7014, 7016 and 7018 all give 4, which
        // createOrderItemView turns into FoodsOrderItemView. Any unlisted code leaves -1 as a
        // marker for the fallback below.
        switch (type) {
            case 6011:
                category = 14;
                break;
            case 6021:
            case 6022:
            case 6023:
                category = 13;
                break;
            case 7009:
            case 7060:
                category = 1;
                break;
            case 7010:
                category = 2;
                break;
            case 7013:
            case 7023:
            case 7213:
                category = 3;
                break;
            case 7014:
            case 7016:
            case 7018:
                category = 4;
                break;
            case 7030:
                category = 5;
                break;
            case 7031:
                category = 9;
                break;
            case 7056:
            case 7061:
                category = 6;
                break;
            case 7057:
            case 7058:
                category = 8;
                break;
            case 7113:
                category = 15;
                break;
            case 7160:
                category = 16;
                break;
            case 7260:
                category = 17;
                break;
            case 9003:
            case 9004:
            case 9007:
                category = 7;
                break;
            case 10021:
            case 10022:
            case 10023:
                category = 11;
                break;
            case 10031:
                category = 10;
                break;
            default:
                category = -1;
                break;
        }

        // unmapped types fall back to the offline or the generic category
        if (category == -1) {
            // Only unmapped codes reach OrderRouter.isStatusVisible: false gives 12
            // (OfflineOrderItemView, sbag icon) and true gives 0 (OtherOrderItemView, trading
            // icon), so the method never returns -1 and always returns a value from 0 to 17.
            if (!OrderRouter.isStatusVisible(type)) {
                category = 12;
            } else {
                category = 0;
            }
        }

        return category;
    }

    /**
     * Builds a new item view for a category from mapToCategory: 1, 16 and 17 share
     * FilmOrderItemView, 11 and 13 select the two LifePay variants, and 0 or any value outside
     * 0..17 gets OtherOrderItemView, so the result is never null.
     */
    public static OrderItemBindable createOrderItemView(Context context, int category) {
        switch (category) {
            case 1:
            case 16:
            case 17:
                return new FilmOrderItemView(context);
            case 2:
                return new CouponOrderItemView(context);
            case 6:
                return new TrainOrderItemView(context);
            case 5:
                return new FlashPayOrderItemView(context);
            case 4:
                return new FoodsOrderItemView(context);
            case 3:
                return new GoodsOrderItemView(context);
            case 7:
                return new ParkingOrderItemView(context);
            case 8:
                return new HotelOrderItemView(context);
            case 9:
                return new TransitCardOrderItemView(context);
            case 10:
                return new IllegalPayOrderItemView(context);
            case 11:
                return new LifePayOrderItemView(context);
            case 13:
                return new LifePayOrderItemViewV2(context);
            case 14:
                return new PhoneChargeOrderItemView(context);
            case 15:
                return new DeliverGoodsOrderItemView(context);
            case 12:
                return new OfflineOrderItemView(context);
            case 0:
                return new OtherOrderItemView(context);
            default:
                return new OtherOrderItemView(context);
        }
    }

    public static int getOrderIconRes(int orderType) {
        // Starts from the trading icon, which every category without a case (0, 3, 4, 13, 14, 15,
        // 17) keeps. Example: type 7160 maps to 16 and gets ic_movie_coupon_pk, while 7260 maps to
        // 17, shares the film view, yet keeps the trading icon.
        int resId = R.drawable.icon_trading_order;
        switch (OrderTypeHelper.mapToCategory(orderType)) {
            case 1:
                resId = R.drawable.icon_move_order;
                break;
            case 8:
                resId = R.drawable.icon_hotel_order;
                break;
            case 6:
                resId = R.drawable.trade_train_icon;
                break;
            case 7:
                resId = R.drawable.icon_car_order;
                break;
            case 9:
                resId = R.drawable.icon_transit_card_order;
                break;
            case 11:
                resId = R.drawable.icon_life_order;
                break;
            case 10:
                resId = R.drawable.icon_illegal_order;
                break;
            case 5:
                resId = R.drawable.icon_pay_order;
                break;
            case 12:
                resId = R.drawable.icon_sbag_order;
                break;
            case 2:
                resId = R.drawable.icon_coupons;
                break;
            case 16:
                resId = R.drawable.ic_movie_coupon_pk;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * True only for categories 1, 3, 6 and 8; e.g. 7213 maps to 3 and returns true, 7010 maps to 2
     * and returns false, and unmapped codes land on 0 or 12 and return false.
     */
    public static boolean isPrimaryCategory(int orderType) {
        int category = OrderTypeHelper.mapToCategory(orderType);
        switch (category) {
            case 1:
            case 3:
            case 6:
            case 8:
                return true;
            default:
                return false;
        }
    }

    /**
     * 18 equals the number of distinct values mapToCategory can return, 0 through 17, and has to
     * stay equal to it when a category is added.
     */
    public static int getTypeCount() {
        return 18;
    }
}
