/*
 * Declares navigation calls for carts, orders, search areas, coupons and goods detail, taking a
 * Context, Activity or Fragment plus models such as CartData and CreateOrderInfo. Implementations
 * supply the abstract methods; every default method forwards its arguments unchanged and in order
 * to exactly one abstract method, so the defaults are alternate names for the same pages. Changing
 * an abstract method's behaviour or parameter order therefore changes every alias that reaches it,
 * and an implementation that overrides a default splits only that one name off from its target.
 */
package com.galvalio.o2ocommon.ffservice.trade;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListDataModel;
import com.galvalio.o2o.business.trade.mvc.model.TradeGoodsListModel;

import java.util.ArrayList;

public interface Trade {
    /**
     * Overloaded by openCart(Context); this three-argument form is the one openCheckout reaches.
     */
    void openCart(Activity activity,CartData data,int requestCode);
    /**
     * Target of openConfirmOrder, which passes its flag through untouched.
     */
    void openCartPage(Context ctx, CartData data, boolean flag);
    /**
     * Target of the Activity form of startPay; requestCode goes straight through.
     */
    void openOrderForResult(Activity activity, CreateOrderInfo orderInfo, int requestCode);
    /**
     * Reached from both openCart(Context) and openShoppingCart, so those two always open the same
     * page.
     */
    void openTradeHome(Context ctx);
    /**
     * Target of choosePayMode; the callback is handed over as given.
     */
    void openForResultWithCallback(Fragment fragment, final int requestCode,final TradeParams.FragmentCallback callback);
    /**
     * Reached by openFlashPayList, the SearchArea form of startFlashPay and launch, each passing
     * its title as keyWord.
     */
    void openSearchArea(Context context, SearchArea searchArea, String keyWord);
    /**
     * openFreshPayList reaches this with categoryId as mallId and categoryName as businessId.
     */
    void openSearchAreaWithFilter(Context context,SearchArea text,String keyWord,String  mallId,String businessId);
    void openTradeUrl(Context context, String version, String shortId, String mallId, String uri);
    void selectCartCoupon(Fragment fragment, int requestcode, CartCouponDataModel cp);
    void selectFlashPayCoupon(Fragment fragment,int requestcode,FlashPayCouponListDataModel fp);
    /**
     * Target of the two-argument Context form of createOrder.
     */
    void openOrder(Context ctx,CreateOrderInfo orderInfo);
    void openGoodsList(Context ctx, TradeGoodsListModel model);
    void openTradeWithParams(Context ctx, TradeParams.TradeCallback callback);
    /**
     * Reached by the four-String startFlashPay, openStore and openPayment: storeId becomes code,
     * storeName codeName and rules orderId.
     */
    void openTradeLink(Context context, String code, String codeName, String orderId);
    /**
     * Shared by the Fragment form of createOrder and by startCreateOrder.
     */
    void startOrderForResult(Fragment fragment,CreateOrderInfo orderId,int requestCode);
    void submitOrder(Context ctx,String orderId,String version,String action,CreateOrderInfo info,
                     String sProductId,boolean isBind,CreateOrderManager.OrderCallback callback);
    void openTradeTab(Context ctx, boolean isFromGroup);
    /**
     * startPhoneInput forwards here, its title landing in the mShopVersion slot.
     */
    void selectOrderForResult(Fragment app, int OF_REQUEST_CODE_SELECT, String mShopVersion);
    void openOrderList(Context ctx, ArrayList<CreateOrderInfo> orders);
    void openOrderListWithExtra(Context ctx, ArrayList<CreateOrderInfo> orders, TradeParams.EXTRA extra);
    /**
     * refundOrder lands here: orderNo as version, productId as shortId, isShoppingCart as mallId,
     * orderExt as uri.
     */
    void showTradeUrl(Context context, String version, String shortId, String mallId, String uri);
    void showOrderForResult(Fragment fragment, CreateOrderInfo orderId, int reqcode);
    /**
     * Three two-argument aliases end here: startPay(Context, info), payOrder(Context, info) and
     * openPaymentPage.
     */
    void previewOrder(Context ctx, CreateOrderInfo info);
    /**
     * Six Fragment aliases end here: payOrder, pay, openCashier, startCashier, startPayForResult
     * and openPayCenter.
     */
    void previewOrderForResult(Fragment fragment,CreateOrderInfo info, int reqcode);
    /**
     * Both openAddOnItem and openFullToOffList forward here by position.
     */
    void openGoodsDetail(Context context, int sOrigin, String sShopId, String mShopVersion, int isFromQrCode, int mIsLuckydraw, String mPriceData, String mPromoId, String source);
    void openSearchResult(Context context,AppSearchParamsModel sResearchParams,String searchKey);
    /**
     * Five aliases end here: openPaySuccess, openPaySuccessPage, showPaySuccess, getOrderView and
     * openOrderResult.
     */
    void showOrder(Context ctx, CreateOrderInfo orderInfo);

    /**
     * Pays several created orders together on the payment page.
     */
    void payOrders(Context ctx, ArrayList<CreateOrderInfo> orders);

    // The names callers use for the pages above.
    default void openCart(Context ctx) {
        // The one-argument signature keeps this apart from the three-argument openCart above.
        openTradeHome(ctx);
    }

    default void openCheckout(Activity activity, CartData data, int requestCode) {
        openCart(activity, data, requestCode);
    }

    default void openConfirmOrder(Context ctx, CartData data, boolean flag) {
        openCartPage(ctx, data, flag);
    }

    default void openFlashPayList(Context context, SearchArea searchArea, String title) {
        openSearchArea(context, searchArea, title);
    }

    default void startFlashPay(Context context, SearchArea searchArea, String title) {
        // Overload resolution picks by arguments: three with a SearchArea second land here, four
        // Strings pick the openTradeLink form below.
        openSearchArea(context, searchArea, title);
    }

    default void openFreshPayList(Context context, SearchArea searchArea, String title,
                                  String categoryId, String categoryName) {
        // Example: openFreshPayList(ctx, area, "t", "c1", "n") becomes
        // openSearchAreaWithFilter(ctx, area, "t", "c1", "n"), so "c1" is read as mallId.
        openSearchAreaWithFilter(context, searchArea, title, categoryId, categoryName);
    }

    default void startFlashPay(Context context, String storeId, String storeName, String rules) {
        // Example: startFlashPay(ctx, "s1", "Shop", "r") calls openTradeLink(ctx, "s1", "Shop",
        // "r"), so "r" arrives as orderId.
        openTradeLink(context, storeId, storeName, rules);
    }

    default void openStore(Context context, String storeId, String storeName, String rules) {
        openTradeLink(context, storeId, storeName, rules);
    }

    default void startTrade(Context ctx, TradeParams.TradeCallback callback) {
        openTradeWithParams(ctx, callback);
    }

    default void createOrder(Context ctx, CreateOrderInfo orderInfo) {
        openOrder(ctx, orderInfo);
    }

    default void createOrder(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        // Overloads split by signature: a Context with two arguments goes to openOrder, a Fragment
        // with a request code to startOrderForResult.
        startOrderForResult(fragment, orderInfo, requestCode);
    }

    default void startCreateOrder(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        startOrderForResult(fragment, orderInfo, requestCode);
    }

    default void startPay(Activity activity, CreateOrderInfo orderInfo, int requestCode) {
        // With a request code an Activity goes to openOrderForResult, but startPay(activity, info)
        // binds to the Context overload below and reaches previewOrder, since an Activity is a
        // Context.
        openOrderForResult(activity, orderInfo, requestCode);
    }

    default void startPay(Context ctx, CreateOrderInfo orderInfo) {
        previewOrder(ctx, orderInfo);
    }

    default void payOrder(Context ctx, CreateOrderInfo orderInfo) {
        previewOrder(ctx, orderInfo);
    }

    default void openPaymentPage(Context ctx, CreateOrderInfo orderInfo) {
        previewOrder(ctx, orderInfo);
    }

    default void payOrder(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        // Without a request code, payOrder(ctx, info) binds to the overload above and reaches
        // previewOrder instead.
        previewOrderForResult(fragment, orderInfo, requestCode);
    }

    default void pay(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        previewOrderForResult(fragment, orderInfo, requestCode);
    }

    default void openCashier(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        previewOrderForResult(fragment, orderInfo, requestCode);
    }

    default void startCashier(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        previewOrderForResult(fragment, orderInfo, requestCode);
    }

    default void startPayForResult(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        previewOrderForResult(fragment, orderInfo, requestCode);
    }

    default void openPaySuccess(Context ctx, CreateOrderInfo orderInfo) {
        showOrder(ctx, orderInfo);
    }

    default void openPaySuccessPage(Context ctx, CreateOrderInfo orderInfo) {
        showOrder(ctx, orderInfo);
    }

    default void showPaySuccess(Context ctx, CreateOrderInfo orderInfo) {
        showOrder(ctx, orderInfo);
    }

    /**
     * An order that needs no payment goes straight to the pay success page.
     */
    default void getOrderView(Context ctx, CreateOrderInfo orderInfo) {
        showOrder(ctx, orderInfo);
    }

    default void getCartView(Context ctx, TradeGoodsListModel model) {
        // Shares its name with TradeProvider.getCartView(Activity, String), but as a separate
        // signature on another type it only opens the goods list and returns nothing.
        openGoodsList(ctx, model);
    }

    default void openCouponPage(Fragment fragment, int requestCode, CartCouponDataModel cp) {
        selectCartCoupon(fragment, requestCode, cp);
    }

    default void openCouponSelect(Fragment fragment, int requestCode, FlashPayCouponListDataModel fp) {
        selectFlashPayCoupon(fragment, requestCode, fp);
    }

    default void startPhoneInput(Fragment fragment, int requestCode, String title) {
        // Example: startPhoneInput(f, 7, "t") becomes selectOrderForResult(f, 7, "t").
        selectOrderForResult(fragment, requestCode, title);
    }

    default void openAddOnItem(Context context, int promotionId, String goodsId, String storeId,
                               int isAcross, int source, String title, String promotionTips, String promotionTag) {
        // Positional mapping: promotionId fills sOrigin, goodsId sShopId, storeId mShopVersion,
        // isAcross isFromQrCode, source mIsLuckydraw, title mPriceData, promotionTips mPromoId and
        // promotionTag source.
        openGoodsDetail(context, promotionId, goodsId, storeId, isAcross, source, title, promotionTips, promotionTag);
    }

    default void openFullToOffList(Context context, int promotionId, String goodsId, String storeId,
                                   int isAcross, int source, String title, String promotionTips, String promotionTag) {
        // Same call and mapping as openAddOnItem.
        openGoodsDetail(context, promotionId, goodsId, storeId, isAcross, source, title, promotionTips, promotionTag);
    }

    default void refundOrder(Context context, String orderNo, String productId, String isShoppingCart,
                             String orderExt) {
        showTradeUrl(context, orderNo, productId, isShoppingCart, orderExt);
    }

    default void launch(Context context, SearchArea searchArea, String title) {
        openSearchArea(context, searchArea, title);
    }

    default void choosePayMode(Fragment fragment, int requestCode, TradeParams.FragmentCallback callback) {
        openForResultWithCallback(fragment, requestCode, callback);
    }

    default void openOrderResult(Context ctx, CreateOrderInfo orderInfo) {
        showOrder(ctx, orderInfo);
    }

    default void openPayment(Context context, String storeId, String storeName, String rules) {
        // Third name for the four-String openTradeLink path, after startFlashPay and openStore.
        openTradeLink(context, storeId, storeName, rules);
    }

    default void openShoppingCart(Context ctx) {
        openTradeHome(ctx);
    }

    default void openPayCenter(Fragment fragment, CreateOrderInfo orderInfo, int requestCode) {
        previewOrderForResult(fragment, orderInfo, requestCode);
    }
}
