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

/**
 * Trade entry points, obtained through TradeService.getInstance().getTrade().
 */
public interface Trade {
    void openCart(Activity activity,CartData data,int requestCode);
    void openCartPage(Context ctx, CartData data, boolean flag);
    /**
     * The ForResult variants take a request code that the caller matches against the returned
     * result.
     */
    void openOrderForResult(Activity activity, CreateOrderInfo orderInfo, int requestCode);
    void openTradeHome(Context ctx);
    void openForResultWithCallback(Fragment fragment, final int requestCode,final TradeParams.FragmentCallback callback);
    void openSearchArea(Context context, SearchArea searchArea, String keyWord);
    /**
     * The SearchArea argument is named text here, but plays the role of searchArea in
     * openSearchArea.
     */
    void openSearchAreaWithFilter(Context context,SearchArea text,String keyWord,String  mallId,String businessId);
    void openTradeUrl(Context context, String version, String shortId, String mallId, String uri);
    void selectCartCoupon(Fragment fragment, int requestcode, CartCouponDataModel cp);
    void selectFlashPayCoupon(Fragment fragment,int requestcode,FlashPayCouponListDataModel fp);
    void openOrder(Context ctx,CreateOrderInfo orderInfo);
    void openGoodsList(Context ctx, TradeGoodsListModel model);
    void openTradeWithParams(Context ctx, TradeParams.TradeCallback callback);
    void openTradeLink(Context context, String code, String codeName, String orderId);
    /**
     * Despite its name, orderId is a whole CreateOrderInfo, not an id string.
     */
    void startOrderForResult(Fragment fragment,CreateOrderInfo orderId,int requestCode);
    void submitOrder(Context ctx,String orderId,String version,String action,CreateOrderInfo info,
                     String sProductId,boolean isBind,CreateOrderManager.OrderCallback callback);
    void openTradeTab(Context ctx, boolean isFromGroup);
    /**
     * OF_REQUEST_CODE_SELECT is an ordinary int parameter holding the request code, not a
     * constant.
     */
    void selectOrderForResult(Fragment app, int OF_REQUEST_CODE_SELECT, String mShopVersion);
    void openOrderList(Context ctx, ArrayList<CreateOrderInfo> orders);
    /**
     * Takes the same order list as openOrderList, plus a TradeParams.EXTRA value.
     */
    void openOrderListWithExtra(Context ctx, ArrayList<CreateOrderInfo> orders, TradeParams.EXTRA extra);
    /**
     * Has exactly the same parameter list as openTradeUrl.
     */
    void showTradeUrl(Context context, String version, String shortId, String mallId, String uri);
    void showOrderForResult(Fragment fragment, CreateOrderInfo orderId, int reqcode);
    void previewOrder(Context ctx, CreateOrderInfo info);
    void previewOrderForResult(Fragment fragment,CreateOrderInfo info, int reqcode);
    /**
     * isFromQrCode and mIsLuckydraw are passed as int values rather than boolean.
     */
    void openGoodsDetail(Context context, int sOrigin, String sShopId, String mShopVersion, int isFromQrCode, int mIsLuckydraw, String mPriceData, String mPromoId, String source);
    void openSearchResult(Context context,AppSearchParamsModel sResearchParams,String searchKey);
    void showOrder(Context ctx, CreateOrderInfo orderInfo);
}
