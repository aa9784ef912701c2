/*
 * Implements the Trade interface by turning each call into a launch of one trade activity through
 * that activity's static starter. It keeps no state, so one instance can serve every caller.
 * Arguments go straight through, except where a method drops or regroups them. Methods that take a
 * requestCode hand it on unchanged to a for-result starter, and the Fragment overloads start from
 * a fragment rather than from an activity.
 */
package com.galvalio.o2o.business.trade.service;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.activity.AddOnItemActivity;
import com.galvalio.o2o.business.trade.activity.CartSelectCouponActivity;
import com.galvalio.o2o.business.trade.activity.FlashPayCreateOrderActivity;
import com.galvalio.o2o.business.trade.activity.FlashPayListActivity;
import com.galvalio.o2o.business.trade.activity.FlashPaySelectCouponActivity;
import com.galvalio.o2o.business.trade.activity.GoodsConfirmOrderActivity;
import com.galvalio.o2o.business.trade.activity.ParkingCreateOrderActivity;
import com.galvalio.o2o.business.trade.activity.RefundCreateDetailActivity;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.galvalio.o2o.business.trade.activity.TradeCommonSelectSpecActivity;
import com.galvalio.o2o.business.trade.activity.TradeCreateOrderActivity;
import com.galvalio.o2o.business.trade.activity.TradeGoodsListActivity;
import com.galvalio.o2o.business.trade.activity.TradeInputMobilePhone;
import com.galvalio.o2o.business.trade.activity.TradePaySuccessActivity;
import com.galvalio.o2o.business.trade.activity.TradePaySuccessDiscountActivity;
import com.galvalio.o2o.business.trade.activity.TradeSelectCouponActivity;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListDataModel;
import com.galvalio.o2o.business.trade.mvc.model.TradeGoodsListModel;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;

import java.util.ArrayList;

public class TradeNavigator implements com.galvalio.o2ocommon.ffservice.trade.Trade {

    @Override
    public void openGoodsDetail(Context context, int pageUniqueCode, String atEditionId, String cityEditionId, int type, int pageIndex, String categoryId, String extraPrdA, String extraPrdB) {

        // All nine arguments pass through in the same order.
        AddOnItemActivity.launch(context, pageUniqueCode, atEditionId, cityEditionId, type, pageIndex, categoryId, extraPrdA, extraPrdB);
    }

    @Override
    public void selectCartCoupon(Fragment fragment, int requestCode, CartCouponDataModel model) {

        // requestCode and the coupon model go to the for-result starter unchanged.
        CartSelectCouponActivity.launchForResult(fragment, requestCode, model);
    }

    @Override
    public void selectFlashPayCoupon(Fragment fragment, int requestCode, FlashPayCouponListDataModel model) {

        // Same pattern as selectCartCoupon, but for the flash-pay coupon list.
        FlashPaySelectCouponActivity.launchForResult(fragment, requestCode, model);
    }

    @Override
    public void openTradeLink(Context context, String storeId, String storeName, String discont) {

        // discont may be null; FlashPayHandler passes null here.
        FlashPayCreateOrderActivity.start(context, storeId, storeName, discont);
    }

    @Override
    public void openTradeUrl(Context context, String storeId, String storeName, String discont, String url) {

        // Same target as openTradeLink, with the scanned URL added; ScanCodeHandler calls this
        // with a null discont.
        FlashPayCreateOrderActivity.startWithUrl(context, storeId, storeName, discont, url);
    }

    @Override
    public void openSearchArea(Context context, SearchArea searchArea, String plazaId) {

        // Opens the flash-pay list for the given area and plaza, with no filter.
        FlashPayListActivity.start(context, searchArea, plazaId);
    }

    @Override
    public void openSearchAreaWithFilter(Context context, SearchArea searchArea, String plazaId, String filterType, String filterValue) {

        // The list is launched first, and the stat is recorded afterwards.
        FlashPayListActivity.startWithCategory(context, searchArea, plazaId, filterType, filterValue);

        // The stat uses PlazaManager's current city and plaza, not the plazaId argument, so the
        // two can differ.
        FlashPayStatTracker.track(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
    }

    @Override
    public void openSearchResult(Context context, AppSearchParamsModel myParamsModel, String plazaId) {

        // Search parameters travel as one model, together with the plaza id.
        FlashPayListActivity.startWithParams(context, myParamsModel, plazaId);
    }

    @Override
    public void openCartPage(Context context, CartData cartData, boolean isEdit) {

        // isEdit is not passed on, so every call opens the same confirm-order page.
        GoodsConfirmOrderActivity.start(context, cartData);
    }

    @Override
    public void openCart(Activity activity, CartData cartData, int requestCode) {

        // Result-returning form of openCartPage, started from an Activity.
        GoodsConfirmOrderActivity.startForResult(activity, cartData, requestCode);
    }

    @Override
    public void submitOrder(Context context, String param, String param1, String param2, CreateOrderInfo info, String param3, boolean backFinish, CreateOrderManager.OrderCallback callback) {

        // The four strings, the order info and backFinish pass through in order, and the callback
        // is handed to the starter as it is.
        ParkingCreateOrderActivity.launch(context, param, param1, param2, info, param3, backFinish, callback);
    }

    @Override
    public void showTradeUrl(Context context, String targetType, String targetId, String discont, String url) {

        // Only the first four arguments are passed on; url is dropped.
        RefundCreateDetailActivity.start(context, targetType, targetId, discont);
    }

    @Override
    public void openTradeHome(Context context) {

        // Uses the one-argument starter; openTradeTab is the variant that passes the back-button
        // flag.
        ShoppingCartActivity.start(context);
    }

    @Override
    public void openTradeTab(Context context, boolean showBackBtn) {

        // showBackBtn passes straight through to the shopping cart page.
        ShoppingCartActivity.start(context, showBackBtn);
    }

    /**
     * Builds SelectSpecParams by chaining setters, one per TradeCallback field and ten in all,
     * then starts the spec page with it. The field-to-setter pairing is fixed here, so renaming a
     * field on either side means editing this chain.
     */
    @Override
    public void openTradeWithParams(Context context, TradeParams.TradeCallback callback) {

        // TradeCallback carries the spec page parameters in the same order as SelectSpecParams.
        TradeCommonSelectSpecActivity.start(context, new TradeCommonSelectSpecActivity.SelectSpecParams()
                .setTradeCode(callback.entryType)
                .setOrderSource(callback.launchFlags)
                .setProductId(callback.couponId)
                .setProductName(callback.storeId)
                .setMinCount(callback.quantity)
                .setMaxCount(callback.pageIndex)
                .setUnitPrice(callback.price)
                .setOrderType(callback.amountType)
                .setSupportSendSms(callback.autoSelect)
                .setProductImage(callback.remark));
    }

    @Override
    public void openOrder(Context context, CreateOrderInfo createOrderInfo) {

        // Plain start with the order info; the next two methods are its for-result forms.
        TradeCreateOrderActivity.start(context, createOrderInfo);
    }

    @Override
    public void startOrderForResult(Fragment fragment, CreateOrderInfo createOrderInfo, int requestCode) {

        // Fragment form of openOrder that also carries requestCode.
        TradeCreateOrderActivity.startFromFragment(fragment, createOrderInfo, requestCode);
    }

    @Override
    public void openOrderForResult(Activity activity, CreateOrderInfo createOrderInfo, int requestCode) {

        // Activity form of the same for-result launch.
        TradeCreateOrderActivity.startFromActivity(activity, createOrderInfo, requestCode);
    }

    @Override
    public void openGoodsList(Context context, TradeGoodsListModel listModel) {

        // The list model is passed whole.
        TradeGoodsListActivity.start(context, listModel);
    }

    @Override
    public void selectOrderForResult(Fragment fragment, int requestCode, String addressId) {

        // addressId is the only payload this page receives.
        TradeInputMobilePhone.startForResult(fragment, requestCode, addressId);
    }

    @Override
    public void openOrderList(Context context, ArrayList<CreateOrderInfo> infoList) {

        // A list of orders goes to the discount variant of the pay-success page.
        TradePaySuccessDiscountActivity.launch(context, infoList);
    }

    @Override
    public void showOrder(Context context, CreateOrderInfo info) {

        // Single-order form of the pay-success page.
        TradePaySuccessActivity.start(context, info);
    }

    @Override
    public void openOrderListWithExtra(Context context, ArrayList<CreateOrderInfo> infoList, TradeParams.EXTRA extra) {

        // List form with an extra; it shares TradePaySuccessActivity with showOrder.
        TradePaySuccessActivity.startWithExtra(context, infoList, extra);
    }

    /**
     * Copies five FragmentCallback fields into CouponSelectParams through chained setters and
     * starts coupon selection for a result from the fragment.
     */
    @Override
    public void openForResultWithCallback(Fragment context, int requestCode, TradeParams.FragmentCallback params) {

        // mode is the coupon type (1001 coupon, 1002 exchange code), discount the points used and
        // unavailableCoupons the coupons already selected.
        TradeSelectCouponActivity.startForResult(context, requestCode, new TradeSelectCouponActivity.CouponSelectParams()
                .setOrderInfo(params.orderInfo)
                .setAvailableCoupons(params.availableCoupons)
                .setSelectedCoupons(params.unavailableCoupons)
                .setUsePoint(params.discount)
                .setCouponType(params.mode));
    }

    @Override
    public void previewOrder(Context context, CreateOrderInfo createOrderInfo) {

        // Payment selection for one order, with no result expected.
        TradeSelectPaymentActivity.start(context, createOrderInfo);
    }

    @Override
    public void showOrderForResult(Fragment fragment, CreateOrderInfo createOrderInfo, int requestCode) {

        // Uses the single-order for-result starter, unlike previewOrderForResult.
        TradeSelectPaymentActivity.startSingleForResult(fragment, createOrderInfo, requestCode);
    }

    @Override
    public void previewOrderForResult(Fragment fragment, CreateOrderInfo createOrderInfo, int requestCode) {

        // General for-result starter on the same payment page.
        TradeSelectPaymentActivity.startForResult(fragment, createOrderInfo, requestCode);
    }

    @Override
    public void payOrders(Context context, ArrayList<CreateOrderInfo> infoList) {

        // Several orders are paid together through the list starter.
        TradeSelectPaymentActivity.startList(context, infoList);
    }
}
