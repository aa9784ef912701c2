/*
 * Fills a coupon list row from a coupon item: title, subtitle, optional distance, price, sold
 * count, buy button, image and labels. It then attaches a CouponClickListener and records two
 * exposure events. The price chooses between the paid and free variants of the sold text and
 * button. The remaining count and the end time decide whether the button shows the buyable style
 * or the unavailable style.
 */
package com.galvalio.o2o.business.plaza.click;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.galvalio.o2o.business.plaza.mvc.view.CouponItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;

public class CouponViewBinder extends BaseBinder<CouponItemView, PlazaCouponsModel.PlazaCouponsData.CouponsItem> {
	
	@Override
	public void bind(CouponItemView view, PlazaCouponsModel.PlazaCouponsData.CouponsItem item) {
		// A null view or item leaves the row as it was.
		if(view == null || item == null){
			return;
		}
		
		/******************************此区域为view赋值项目********************************/
        view.getCouponName().setText(item.getTitle());
        view.getCouponTip().setText(item.getSubtitle());
        
        // An empty or null distance hides the view so it takes no space.
        if(TextUtils.isEmpty(item.getDistance())){
            view.getCouponDistance().setVisibility(View.GONE);
        }else{
            view.getCouponDistance().setVisibility(View.VISIBLE);
            view.getCouponDistance().setText(item.getDistance());
        }
                
        // A null or unparsable price stays 0, which sends the item down the free branch below.
        double price = 0;
        try {
            price = Double.valueOf(item.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps up to two decimals and drops trailing zeros, e.g. 12.50 formats as "12.5" and 8.0
        // as "8".
        DecimalFormat df = new DecimalFormat("0.##");
        final String priceString = df.format(price);
        
        final SpannableString priceSpan = new SpannableString(view.getResources().getString(R.string.find_coupon_price, priceString));
        // Every character after the first is drawn at 1.5 times the normal size; the first
        // character keeps its size.
        priceSpan.setSpan(new RelativeSizeSpan(1.5f), 1, priceSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        
        
        // The span is built even for free items but is shown only when the price is above 0.
        if(price > 0){
            view.getCouponPrice().setText(priceSpan);
            view.getCouponPrice().setVisibility(View.VISIBLE);

            view.getCouponNumUsed().setText(view.getResources().getString(R.string.find_coupon_sold, item.getSoldNum()));
            
            //没有可购买数量或者优惠券购买时间结束，按钮显示为不可购买样式
            if(item.getLeftNum() > 0 && item.getEndTimeStamp() > System.currentTimeMillis()){
                // Reached only when leftNum is above 0 and the end time, in epoch milliseconds, is
                // still ahead of now; otherwise the invalid background is used.
                view.getCouponButton().setText(view.getResources().getString(R.string.find_coupon_buy));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.coupon_buy_bg));
            }else{
                view.getCouponButton().setText(view.getResources().getString(R.string.find_coupon_buy_over));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.coupon_invaild_bg));
            }
        }else{
            view.getCouponPrice().setVisibility(View.GONE);
            // Free items use the free sold text and the free button strings; the same availability
            // test chooses between them.
            view.getCouponNumUsed().setText(view.getResources().getString(R.string.find_coupon_free_sold, item.getSoldNum()));

            //没有可购买数量或者优惠券购买时间结束，按钮显示为不可购买样式
            if(item.getLeftNum() > 0 && item.getEndTimeStamp() > System.currentTimeMillis()){
                view.getCouponButton().setText(view.getResources().getString(R.string.find_coupon_free_buy));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.coupon_free_bg));
            }else{
                view.getCouponButton().setText(view.getResources().getString(R.string.find_coupon_free_buy_over));
                view.getCouponButton().setBackground(view.getResources().getDrawable(R.drawable.coupon_invaild_bg));
            }
        }
                
        view.getCouponImg().loadImage(item.getPic());
        
        //底部布局尚未测量时先测量一次
        if (view.getBottomLayout().getMeasuredWidth() == 0) {
            // Measure specs of 0 mean UNSPECIFIED with size 0, so the item measures to its
            // content; this runs only while the bottom layout's measured width is still 0, before
            // the labels are set.
            view.measure(0, 0);
        }
        
        view.setLabels(item.getCouponLabel());
        
        /******************************此区域为view设置监听项目******************************/
        view.setOnClickListener(new CouponClickListener(this, item));
        
        /******************************此区域为统计项目********************************/
        PlazaDetailTracker.trackCouponListSw(item.getId(), item.index);
        // Both exposure calls run on every bind, so a row that is bound again reports again, and
        // each bind also sets a new click listener tied to the current item.
        PlazaDetailTracker.trackCouponListOutSw(item.getId(), item.index);
	}
}
