/*
 * Binds one ShoppingGoodsDetailModel to a GoShoppingGoodItemView. For a non-null model, bind fills
 * the image, name, prices, discount, tag and flags, installs a GoShoppingGoodItemController$1
 * click listener and records an exposure event; a null model hides the item. A click comes back
 * through accessShowGoodsDetail into showGoodsDetail, which builds an H5 goods-detail URL from the
 * model, the last known location and the device id, then opens it through the goods router. Prices
 * go through formatPrice before being placed in the pay_amount string, and the span helpers
 * restyle the finished price texts.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.plaza.mvc.view.GoShoppingGoodItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class GoShoppingGoodItemController extends BaseBinder<GoShoppingGoodItemView, ShoppingGoodsDetailModel> {

    /** 供点击监听类调用商品详情跳转 */
    static void accessShowGoodsDetail(GoShoppingGoodItemController controller, View view,
            ShoppingGoodsDetailModel model) {
        // Package-level entry so the listener class can reach the private showGoodsDetail.
        controller.showGoodsDetail(view, model);
    }
  
    @Override
    public void bind(GoShoppingGoodItemView view, ShoppingGoodsDetailModel model) {
        if (null != model) {
            view.setVisibility(View.VISIBLE);
            
            /** 商品图片 */
            view.getImg().loadImage(model.getGoodsImageUrl(), R.drawable.default_photo_small);

            /** 商品名称 */
            if (!TextUtils.isEmpty(model.getGoodsName())) {
                // An empty name leaves the previous text in place.
                view.getTvName().setText(model.getGoodsName());
            }

            /** 是否返利 */
            view.getIsRebate().setVisibility("1".equals(model.getIsRebate()) ? View.VISIBLE : View.GONE);

            /** 商品最小价格 */
            if (!TextUtils.isEmpty(model.getGoodsMinPrice())) {
                
                // The minimum price is preferred, then the maximum; otherwise the new price is
                // blanked. The old price is hidden with INVISIBLE, which keeps its space, when the
                // chosen string equals getPrice exactly, so "99" and "99.00" count as different.
                view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getGoodsMinPrice(), false)}));
                if(model.getGoodsMinPrice().equals(model.getPrice())){
                    view.getTvOldPrice().setVisibility(View.INVISIBLE);
                }else{
                    view.getTvOldPrice().setVisibility(View.VISIBLE);
                }
                
            } else if (!TextUtils.isEmpty(model.getGoodsMaxPrice())) {
                view.getTvNewPrice().setText(
                        ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getGoodsMaxPrice(), false)}));
                if(model.getGoodsMaxPrice().equals(model.getPrice())){
                    view.getTvOldPrice().setVisibility(View.INVISIBLE);
                }else{
                    view.getTvOldPrice().setVisibility(View.VISIBLE);
                }
            } else {
                // In this branch the old-price visibility stays as an earlier bind set it.
                view.getTvNewPrice().setText("");

            }

            /** 商品原价 */
            if (!TextUtils.isEmpty(model.getPrice())) {
                // The old price is rounded to a whole number, for example "129.6" shows as 130.
                view.getTvOldPrice().setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getPrice(), true)}));
            } else {
                view.getTvOldPrice().setText("");
            }

            /** 最小折扣 */
            if (!TextUtils.isEmpty(model.getMinDiscount())) {
                view.getTvDisCount().setText(model.getMinDiscount());
                view.getTvDisCount().setVisibility(View.VISIBLE);
            } else {
                view.getTvDisCount().setVisibility(View.GONE);
            }
            
            /** 标签 */
            if (!TextUtils.isEmpty(model.getTag())) {
                view.getImgTag().loadImage(model.getTag());
                view.getImgTag().setVisibility(View.VISIBLE);
            }else{
                view.getImgTag().setVisibility(View.GONE);
            }

            /** 是否预售 */
            if (!TextUtils.isEmpty(model.getPresellFlag()) && model.getPresellFlag().equals("1")) {
                view.getPresellIcon().setVisibility(View.VISIBLE);
            } else {
                view.getPresellIcon().setVisibility(View.GONE);
            }
            
            /** 点击事件 */
            view.setOnClickListener(new GoShoppingGoodItemController$1(this, view, model));
            
            // The spans go on last, after every setText on these views, because a later plain
            // setText would replace the styled text.
            applyAbsoluteSizeSpan(view.getTvNewPrice());
            applyStrikethroughSpan(view.getTvOldPrice());
        }
        else
        {
            view.setVisibility(View.GONE);
        }
        if (null != model) {
            // Runs once per non-null bind. The index is turned into a string by concatenation.
            PlazaDetailTracker.trackTodaySaleDiscountSw(model.getGoodsId(), model.getIndex() + "");//商品曝光统计
        }
    }

    /**
     * 跳h5跳转到到商品详情页面
     * @param view
     * @param model
     */
    private void showGoodsDetail(View view, ShoppingGoodsDetailModel model) {
        if (model != null) {
            String goodsId = model.getGoodsId();
            String plazaId = model.getPlazaId();
            String storeId = model.getStoreId();
            
            // Without a last location, latitude and longitude stay empty strings rather than being
            // left out of the URL.
            GalvalioLocation location = LocationManager2.getInstance().getLastLocation();

            String latitude = "";
            String longitude = "";
            if (location != null) {
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
            }

            String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
            
            // Arguments follow the getUrl order: device id, goods, store, city, longitude,
            // latitude, a fixed "2" and the plaza id.
            String url = H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, goodsId, storeId, 
                    model.getCityId(), longitude, latitude, "2", plazaId);
            GoodsService.getGoodsService().getRouter().open(view.getContext(), url);
        }
    }

    private void applyAbsoluteSizeSpan(TextView textView) {
        // Null views and empty text are skipped, so a blank price gets no span.
        if(textView == null) return;
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13,true);
        // Only the first character is resized, to 13dip, because the second argument makes the
        // size device-independent.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    private void applyStrikethroughSpan(TextView textView) {
        if(textView == null) return;
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        SpannableString spanString = new SpannableString(text);
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * Returns "" when priceStr is null or not a number, since Double.valueOf then throws and the
     * catch swallows it. With isNeedZeroValue true, Math.round rounds half up, so "12.5" gives
     * "13".
     */
    private String formatPrice(String priceStr, boolean isNeedZeroValue) {
        String price = "";
        try {
            if (isNeedZeroValue) {
                price = String.valueOf(Math.round(Double.valueOf(priceStr)));
            } else {
                double priceDb = Double.valueOf(priceStr);
                //大于等于1000的显示整数
                if(priceDb >= 1000) {
                    // Values of 1000 or more are truncated, not rounded: 1999.9 gives "1999".
                    int priceInt = (int) priceDb; // 直接转为整数
                    price = String.valueOf(priceInt);
                } else {
                    // Below 1000, at most two decimals are kept and trailing zeros are dropped:
                    // 12.50 gives "12.5" and 8.0 gives "8".
                    price = formatNumber(priceDb);
                } 
            }
            
        } catch (Exception e) {
            
        }
        return price;

    }
    
    public String formatNumber(double number) {
        // The pattern keeps at least one integer digit, so 0.5 formats as "0.5". DecimalFormat
        // uses the default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(number);
    }
}
