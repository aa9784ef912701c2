/*
 * Binds one coupon row of the search results and handles its purchase button. bind fills the
 * image, name, price and old price, and sets a button label chosen by pay type. It then attaches a
 * CouponPurchaseClickListener, which calls back into openWebDetail. openWebDetail fetches the
 * purchase data on a pool thread and, on success, opens the coupon purchase screen from the UI
 * thread.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchCouponListItemView;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * @desc 搜索逛优惠券列表数据绑定
 */
public class AppSearchCouponListItemController extends  AppSearchListItemController<AppSearchCouponListItemView, AppSearchDataModel> {
    
    @Override
    public void bind(AppSearchCouponListItemView view, AppSearchDataModel model) {
        super.bind(view, model);
        
        loadImage(view.getItemImageView(), model.getIcon());
        
        setTextOrHide(view.getItemName(), model.getTitle1());
        setTextOrHide(view.getItemPrice(), model.getTitle2());
        
        TextView itemOldPrice = view.getItemOldPrice();
        // The original price shows only for pay type 0 with a positive price; e.g. type 0 with
        // 19.9 shows "19.9", while type 1 or a price of 0 hides it.
        if (model.getPayType() == 0 && model.getOriPrice() > 0.00) {
            itemOldPrice.setText(""+model.getOriPrice());
            itemOldPrice.setVisibility(View.VISIBLE);
        } else {
            itemOldPrice.setVisibility(View.GONE);
        }
        
        TextView purchaseBtn = view.getPurchaseBtn();
        switch (model.getPayType()) {
        case 0:
            purchaseBtn.setText(R.string.coupon_free_btn_str);
            break;
        case 1:
            purchaseBtn.setText(R.string.coupon_purchase_btn_str);
            break;
        case 2:
            purchaseBtn.setText(R.string.coupon_integral_btn_str);
            break;
        case 3:
            purchaseBtn.setText(R.string.coupon_purchase_btn_str);
            break;
        // Pay types outside 0 to 3 leave the button's current text unchanged.
        default:
            break;
        }
        purchaseBtn.setOnClickListener(new CouponPurchaseClickListener(this, view, model));
    }
    
    final void openWebDetail(final AppSearchDataModel product, final Context context) {

        ThreadPool.execute(new Runnable() {

           @Override
           public void run() {
               // Runs off the UI thread, with an empty string as the second argument. A null
               // response or null data ends the task without any message.
               final PurchaseCouponModel model = ApiRequestHelper.fetchPurchaseCoupon(product.getProductId(), "");

               if (model != null && model.getData() != null) {
                   if (ResponseUtils.isSuccess(model.getStatus())) {
                       ToastUtils2.runOnUiThread(new Runnable(){

                           @Override
                           public void run() {
                               CouponService.getInstance().getApi().openCouponPurchase(context, model);
                           }});
                   }else{
                       // A failure status shows the server message, called from this background
                       // task.
                       ToastUtils2.show(model.getMessage());
                   }
               }
           }
           
        });
    }
}
