/*
 * Binds a goods detail model to a goods list row and opens the goods detail page on click. bind
 * fills the image, name, badges, prices and discount, then attaches a GoodsItemClickListener. That
 * listener later calls back through accessOpenGoodsDetail into openGoodsDetail, which builds the
 * page URL from the model, the last known location and the device id. The price texts are restyled
 * with spans only after they are set. A null model hides the row.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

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
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingGoodsListItemView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.config.AppConfig;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class ShoppingGoodsListItemController extends BaseBinder<ShoppingGoodsListItemView,ShoppingGoodsDetailModel> {

    // Lets the item click listener reach the private detail opener.
    static void accessOpenGoodsDetail(ShoppingGoodsListItemController controller, View view, ShoppingGoodsDetailModel model) {
        controller.openGoodsDetail(view, model);
    }

    @Override
    public void bind(ShoppingGoodsListItemView view, ShoppingGoodsDetailModel model) {
        if(model != null){
            view.setVisibility(View.VISIBLE);
            
            view.getImg().loadImage(model.getGoodsImageUrl(), R.drawable.default_photo_small);
            // An empty or null name leaves the name text as it was before this bind.
            if(!TextUtils.isEmpty(model.getGoodsName())){
                view.getTvName().setText(model.getGoodsName());
            }

            // Only the exact string "1" shows the rebate badge; null or any other value hides it.
            if("1".equals(model.getIsRebate())){
                view.getIsRebate().setVisibility(View.VISIBLE);
            } else {
                view.getIsRebate().setVisibility(View.GONE);
            }
            //格式特殊处理
            if(!TextUtils.isEmpty(model.getGoodsMinPrice())){
                // The new price uses the minimum price when present, else the maximum. The old
                // price is made INVISIBLE, which keeps its space, when the chosen price equals
                // price.
                view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getGoodsMinPrice(), false)}));
                // Compares raw strings, so "10" and "10.00" count as different and leave the old
                // price visible.
                if(model.getGoodsMinPrice().equals(model.getPrice())){
                	view.getTvOldPrice().setVisibility(View.INVISIBLE);
                } else {
                	view.getTvOldPrice().setVisibility(View.VISIBLE);
                }
            } else if(!TextUtils.isEmpty(model.getGoodsMaxPrice())){
                view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getGoodsMaxPrice(), false)}));
                if(model.getGoodsMaxPrice().equals(model.getPrice())){
                	view.getTvOldPrice().setVisibility(View.INVISIBLE);
                } else {
                	view.getTvOldPrice().setVisibility(View.VISIBLE);
                }
            } else {
                // With neither minimum nor maximum price, the new price is blanked and the old
                // price keeps its visibility from before.
                view.getTvNewPrice().setText("");
            }
            if(!TextUtils.isEmpty(model.getPrice())){
                // Passing true rounds the old price to a whole number, e.g. "99.5" becomes "100".
                view.getTvOldPrice().setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{formatPrice(model.getPrice(), true)}));
            } else {
                view.getTvOldPrice().setText("");
            }
            
            //显示折扣
            if(!TextUtils.isEmpty(model.getMinDiscount())){
                view.getTvDisCount().setText(model.getMinDiscount());
                view.getTvDisCount().setVisibility(View.VISIBLE);
            }else{
                view.getTvDisCount().setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(model.getTag())){
                view.getImgTag().loadImage(model.getTag());
                view.getImgTag().setVisibility(View.VISIBLE);
            }else{
                view.getImgTag().setVisibility(View.GONE);
            }

            // The presell icon shows only for the string "1".
            if(!TextUtils.isEmpty(model.getPresellFlag()) && model.getPresellFlag().equals("1")){
                view.getPresellIcon().setVisibility(View.VISIBLE);
            }else{
                view.getPresellIcon().setVisibility(View.GONE);
            }

            // Each bind sets a new listener, so a click always uses the model from the latest
            // bind.
            view.setOnClickListener(new GoodsItemClickListener(this, view, model));
            
            // Both span steps read back the text set above, so they must stay after the price
            // assignments.
            shrinkText(view.getTvNewPrice());
            strikeThrough(view.getTvOldPrice());
        }else{
            view.setVisibility(View.GONE);
        }
    }

    private void openGoodsDetail(View view, ShoppingGoodsDetailModel mGoodsInfo){
        if(mGoodsInfo != null) {
            String goodsId = mGoodsInfo.getGoodsId();
            String plazaId = mGoodsInfo.getPlazaId();
            String storeId = mGoodsInfo.getStoreId();

            // When no last location is known, the coordinates stay empty strings and go into the
            // URL that way.
            String currentLatitude = "";
            String currentLongitude = "";

            GalvalioLocation lastLocation = LocationManager2.getInstance().getLastLocation();
            if(lastLocation != null){
                currentLatitude = "" + lastLocation.getLatitude();
                currentLongitude = "" + lastLocation.getLongitude();
            }
            String deviceId = DeviceIdProvider.getDeviceId(AppConfig.getContext());
            // The URL receives device id, goods, store and city ids, longitude before latitude,
            // the literal "2" and the plaza id, in that order.
            GoodsService.getGoodsService().getRouter().route(view.getContext(),
                    H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, goodsId, storeId, mGoodsInfo.getCityId(), currentLongitude, currentLatitude,"2", plazaId));
        }
    }

    /**
     * Sets the first character to 13 dp, since AbsoluteSizeSpan's true flag means dip units. The
     * rest of the text keeps the view's own size, and a null view or empty text is skipped.
     */
    private void shrinkText(TextView textView){
        if(textView == null) return;
        String content = textView.getText().toString();
        if(!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            AbsoluteSizeSpan prefixSpan = new AbsoluteSizeSpan(13, true);
            // The range 0 to 1 covers exactly one character. Empty text is skipped above, so the
            // span never runs past the end.
            spannableString.setSpan(prefixSpan, 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    private void strikeThrough(TextView textView){
        if(textView == null) return;
        String content = textView.getText().toString();
        if(!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            StrikethroughSpan prefixSpan = new StrikethroughSpan();
            // The span covers the whole text, so the entire old price is struck through.
            spannableString.setSpan(prefixSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
    
    /**
     * Parses the price as a double; any failure, such as null or non-numeric text, returns "".
     * With show true the value is rounded by Math.round, e.g. "1234.56" becomes "1235". Otherwise
     * values of 1000 or more are truncated, e.g. "1999.99" becomes "1999", and smaller ones go to
     * formatDecimal.
     */
    private String formatPrice(String price, boolean show) {
        String result = "";
        try {
            double originalPrice = Double.valueOf(price);
            if(show) {
                result = String.valueOf(Math.round(originalPrice));
            } else {
                result = (originalPrice >= 1000) ? String.valueOf((int) (originalPrice)) : formatDecimal(originalPrice);
            }

        } catch (Exception ignore) {
        }
        return result;
    }
    
    public String formatDecimal(double value){
      // "0.##" keeps at most two decimals and drops trailing zeros, e.g. 12.50 becomes "12.5" and
      // 8.0 becomes "8". Extra digits are rounded with DecimalFormat's default half-even mode.
      DecimalFormat df = new DecimalFormat("0.##");
      return df.format(value);
   }

}
