/*
 * Starts the purchase of a coupon from its detail model. purchaseCoupon reads the product fields
 * and maps the buy type to an amount type. For amount type 0 it builds a single-item order and
 * submits it through OrderCreator when the user is logged in; every other amount type hands the
 * data to the trade service's startTrade flow. submitOrder wraps order creation in a loading view,
 * which showLoading and hideLoading draw only for a BaseAsyncActivity context.
 */
package com.galvalio.o2o.business.coupon.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.trade.checkout.OrderCreator;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 * 卡券购买帮助类
 */
public class CouponPurchaseHelper {
    public static void purchaseCoupon(final Context context, PurchaseCouponModel couponModel) {
        // A null context, model or data ends the call silently, with nothing shown to the user.
        if (context == null  || couponModel == null || couponModel.getData() == null) {
            return;
        }
        String imageUrls = "";
        // Only the first top picture is used; with no pictures the image URL stays an empty
        // string.
        if(!CollectionUtils.isEmpty(couponModel.getData().getTopPics()) && couponModel.getData().getTopPics().size() > 0) {
            imageUrls = couponModel.getData().getTopPics().get(0);
        }
        String productNo = couponModel.getData().getProductNo();
        String title = couponModel.getData().getTitle();
        String storeId = couponModel.getData().getStoreId();
        String groupCode = couponModel.getData().getGroupCode();
        int payType = couponModel.getData().getBuyType();
        
        // Buy types 0 to 3 are copied straight into amountType; any other value, such as 5 or -1,
        // keeps the default 1 and so takes the trade-service branch.
        int amountType = 1;

        if(payType == 0)
        {
            amountType = 0;
        } else if(payType == 1)
        {
            amountType = 1;
        } else if(payType == 2)
        {
            amountType = 2;
        } else if(payType == 3)
        {
            amountType = 3;
        }
        int pointNum = 1;
        Double salePrice = 0d;
        // pointNum is assigned before the price is parsed, so a sale price such as "abc" leaves
        // pointNum set from the model and salePrice at 0.
        try {
            pointNum = couponModel.getData().getTotalNum();
            salePrice = Double.valueOf(couponModel.getData().getSalePrice());
        } catch (NumberFormatException e) {
            
        }
        boolean autoSelect = false;
        // autoSelect is true only for certificate type 2; any exception while reading it leaves it
        // false.
        try {
            if (couponModel.getData().getCreateCertificateType() == 2) {
               autoSelect = true; 
            }
        } catch (Exception e) {
            
        }
        // Amount type 0 builds the order here: one product at quantity 1, and an order amount
        // equal to the sale price (9.9 gives 9.9).
        if (amountType == 0) {
            CreateOrderInfo orderInfo = new CreateOrderInfo(7010, 2010,
                     0, amountType, "");
            orderInfo.setOrderAmount(1 * salePrice);
            CreateOrderProductInfo product = new CreateOrderProductInfo(productNo, title, 1,
                    salePrice, storeId, "", imageUrls);
            orderInfo.addProduct(product);
            
            // Without a login, only the login screen is started; the local order object is not
            // kept, so no order is submitted.
            if(WandaAccountManager.getInstance().isLogin())
            {
                submitOrder(context, orderInfo);
            } 
            else 
            {
                ServiceLocator.getService().getNavigator().startLogin(context);
            }
         } else {
             // All other amount types go to the trade service with the product number, quantity 1,
             // pointNum as the page index and the auto-select flag.
             TradeParams.TradeCallback callback = new TradeParams.TradeCallback();
             callback.entryType(7010).launchFlags(2010).couponId(productNo).storeId(title).quantity(1).pageIndex(pointNum).price(salePrice)
             .amountType(amountType).autoSelect(autoSelect).remark(imageUrls);
             TradeService.getInstance().getTrade().startTrade(context, callback);
            Intent intent = null;
            if(intent != null && TextUtils.isEmpty(groupCode)) {
                //非 Activity 的 context 启动页面需要新任务标志
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
         }
    }
    
    /**
     * The loading view is shown before submission and hidden in whichever callback OrderCreator
     * invokes, success or failure.
     */
    private static void submitOrder(final Context context, CreateOrderInfo info) {
        showLoading(context);
        
        OrderCreator.create(new OrderCreator.OrderCreateCallback() {
            @Override
            public void onSuccess() {
                // The profile is refreshed only if the user is still logged in when the order
                // succeeds.
                if(WandaAccountManager.getInstance().isLogin()) {
                    ProfileManager.getInstance().refresh();
                }
                hideLoading(context);
            }
            
            @Override
            public void onFailure() {
                hideLoading(context);
            }
        }, info).submitOrder(context);
    }
    
    private static void showLoading(Context context){
        // Other contexts get no loading view; hideLoading makes the same check, so the show and
        // hide calls stay paired.
        if(context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) context).showLoadingView(ResourceUtils.getString(R.string.creating_order));
        }
    }
    
    private static void hideLoading(Context context){
        if(context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) context).dissmissLoadingView();
        }
    }
}
