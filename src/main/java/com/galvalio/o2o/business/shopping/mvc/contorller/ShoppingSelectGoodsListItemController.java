/*
 * Binds a goods list item: image, name, rebate and presell icons, discount text, a tag image and
 * two prices, the current one with an enlarged first character and the original one struck
 * through. A null model hides the whole item. Prices arrive as strings and are parsed and
 * reformatted by formatPrice. Clicks reach gotoGoodsDetail through ShoppingItemClickListener,
 * which builds the detail page address from the device id and last known location.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;

import java.text.DecimalFormat;

public class ShoppingSelectGoodsListItemController extends BaseBinder<ShoppingGoodsListItemView, ShoppingGoodsDetailModel> {
	
	@Override
	public void bindView(ShoppingGoodsListItemView view, final ShoppingGoodsDetailModel data) {
		if (data != null) {
			view.setVisibility(View.VISIBLE);
			view.getImg().load(data.getGoodsImageUrl(), R.drawable.default_photo_small);

			// An empty name leaves whatever text the view already had.
			if (!TextUtils.isEmpty(data.getGoodsName())) {
				view.getTvName().setText(data.getGoodsName());
			}
			
			view.getIsRebate().setVisibility("1".equals(data.getIsRebate()) ? View.VISIBLE : View.GONE);

			// The minimum price is preferred, then the maximum; the original price is hidden,
			// keeping its space, only when the shown price string equals it exactly, so "10" and
			// "10.0" count as different.
			if (!TextUtils.isEmpty(data.getGoodsMinPrice())) {
				view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount, formatPrice(data.getGoodsMinPrice(), false)));
				if (data.getGoodsMinPrice().equals(data.getPrice())) {
					view.getTvOldPrice().setVisibility(View.INVISIBLE);
				} else {
					view.getTvOldPrice().setVisibility(View.VISIBLE);
				}
			} else {
				if (!TextUtils.isEmpty(data.getGoodsMaxPrice())) {
					view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount, formatPrice(data.getGoodsMaxPrice(), false)));
					if (data.getGoodsMaxPrice().equals(data.getPrice())) {
						view.getTvOldPrice().setVisibility(View.INVISIBLE);
					} else {
						view.getTvOldPrice().setVisibility(View.VISIBLE);
					}
				} else {
					// With neither price, the old-price visibility is not changed here.
					view.getTvNewPrice().setText("");
				}
			}

			if (!TextUtils.isEmpty(data.getPrice())) {
				view.getTvOldPrice().setText(ResourceUtils.getString(R.string.pay_amount, formatPrice(data.getPrice(), true)));
			} else {
				view.getTvOldPrice().setText("");
			}
			
			if(!TextUtils.isEmpty(data.getMinDiscount())){
				view.getTvDisCount().setText(data.getMinDiscount());
				view.getTvDisCount().setVisibility(View.VISIBLE);
			}else{
				view.getTvDisCount().setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(data.getTag())) {
				view.getImgTag().load(data.getTag());
				view.getImgTag().setVisibility(View.VISIBLE);
			} else {
				view.getImgTag().setVisibility(View.GONE);
			}
			// Only the exact string "1" shows the presell icon.
			if(!TextUtils.isEmpty(data.getPresellFlag()) && data.getPresellFlag().equals("1")) {
				view.getPresellIcon().setVisibility(View.VISIBLE);
			} else {
				view.getPresellIcon().setVisibility(View.GONE);
			}
			view.setOnClickListener(new ShoppingItemClickListener(this, data, view));
			
			// Styling runs after all text is set because both helpers read the text back from the
			// view and replace it with a spanned copy.
			enlargeFirstChar(view.getTvNewPrice());
			strikeThrough(view.getTvOldPrice());
			
		} else {
			view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets only the first character to 13 dp, the true flag making the size device-independent; an
	 * empty text is left alone.
	 */
	private void enlargeFirstChar(TextView textView){
		if(textView == null){
			return;
		}
		String priceText = textView.getText().toString();
		if(TextUtils.isEmpty(priceText)){
			return;
		}
		SpannableString spannable = new SpannableString(priceText);  
		spannable.setSpan(new android.text.style.AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}
	
	private void strikeThrough(TextView textView){
		if(textView == null){
			return;
		}
		String priceText = textView.getText().toString();
		if(TextUtils.isEmpty(priceText)){
			return;
		}
		SpannableString spannable = new SpannableString(priceText);  
		spannable.setSpan(new StrikethroughSpan(), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}
	
	/**
	 * Parses a price string; for the original price it rounds to a whole number, otherwise it
	 * drops decimals at 1000 and above and keeps up to two below. Examples: "12.50" gives "12.5",
	 * "1234.56" gives "1234", and as original "12.5" gives "13". Unparsable or null input yields
	 * an empty string, since the exception is swallowed.
	 */
	private String formatPrice(String price,boolean formatOrigin){
		double d = 0.0;
		String formatPrice = "";
		try {
			d = Double.valueOf(price);
			if (formatOrigin) {
				formatPrice = String.valueOf(Math.round(d));
			} else {
				if (d >= 1000) {
					formatPrice = String.valueOf((int) d);
				} else {
					formatPrice = formatDecimal(d);
				}
			}
		} catch (Exception e) {
		}
		return formatPrice;
	}
	
	/**
	 * The pattern keeps at most two decimals and drops trailing zeros, so 3.0 gives "3" and 3.456
	 * gives "3.46".
	 */
	public  String formatDecimal(double dubVal) {
		  DecimalFormat nft = new DecimalFormat("0.##");
		  return nft.format(dubVal);        
	}
	
	public void gotoGoodsDetail(ShoppingGoodsDetailModel mShoppingGoodsDetailModel, Context context){
		// Without a last location both coordinates are sent as empty strings.
		GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
		String mLatitude = "";
		String mLongitude = "";
		if(location != null){
			mLatitude = location.getLatitude() + "";
			mLongitude = location.getLongitude() + "";
		}
		String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
		// Longitude is passed before latitude in this call.
		GoodsService.getGoodsService().getRouter().open(context, H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, mShoppingGoodsDetailModel.getGoodsId(), mShoppingGoodsDetailModel.getStoreId(), mShoppingGoodsDetailModel.getCityId(), mLongitude, mLatitude, "2",mShoppingGoodsDetailModel.getPlazaId()));
	}
}
