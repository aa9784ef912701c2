/*
 * Binds a store card from its model: the background picture, store icon, rating, up to three
 * coupon or activity rows, a truncated name and a line of store details. The number of rows
 * decides which of two detail text views is shown, and whether the icon is present decides how
 * long the name may be. The card gets a debounced click listener and its title a tracking-only
 * listener; an exposure event is recorded on every bind with a non-null model.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.StoreShoppingCouponItemView;
import com.galvalio.o2o.business.home.view.recommend.RecommendStoreView;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 精彩店铺 View Controller
 * 
 */
public class RecommendStoreController implements ItemBinder<RecommendStoreView, RecommendStoreModel> {
    
    @Override
    public void bind(RecommendStoreView view, RecommendStoreModel data) {
        if (data == null) {
            return;
        }
        
        //适配背景图
        int length = 12;//标题的最大长度
        // The name limit starts at 12 characters. When there are no pictures, the background is
        // made INVISIBLE rather than GONE, so the card keeps its space.
        if (data.getPiclist() != null && data.getPiclist().size() > 0) {
            view.getRecommendStoreImage().loadImage(data.getPiclist().get(0));
            view.getRecommendStoreImage().setVisibility(View.VISIBLE);
        } else {
            view.getRecommendStoreImage().setVisibility(View.INVISIBLE);
        }
        
        //店铺icon，适配标题
        List<String> iconList = data.getStoreIcon(); 
        if (iconList != null && iconList.size() > 0) {
            view.getRecommendStoreIcon().loadImage(iconList.get(0)); 
            view.getRecommendStoreIcon().setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space, so the name may take 14 characters instead of 12.
            view.getRecommendStoreIcon().setVisibility(View.GONE);
            length += 2;//没有图片，增加标题的最大长度
        }
        
        //评分
        view.getRecommendStoreRatingBar().setRating(0f);
        // The rating is reset to zero first, so a reused view never keeps the rating of an earlier
        // store.
        if (! TextUtils.isEmpty(data.getStoreScore())){
            try {
                // A score that is not a number is ignored, and the rating bar stays at zero.
                // An empty score also leaves it at zero.
                view.getRecommendStoreRatingBar().setRating(Float.parseFloat(data.getStoreScore()));
            } catch (Exception ignore) {
                // 忽略异常
                ignore.printStackTrace();
            }
        }
        // The text view shows the raw score string, even when it did not parse as a number.
        if (! TextUtils.isEmpty(data.getStoreScore())){
            view.getRecommendStoreRatingTv().setText(data.getStoreScore());
            view.getRecommendStoreRatingTv().setVisibility(View.VISIBLE);
        } else {
            view.getRecommendStoreRatingTv().setVisibility(View.GONE);
        }
        
        //优惠信息
        int couponCount = 0;
        LinearLayout container = view.getLlCoupons(); 
        List<RecommendResponseModel.AllResponseModel.ListBean.Coupon> coupons = data.getCoupons();
        List<RecommendResponseModel.AllResponseModel.ListBean.FindActivity> activitys = data.getActivitys();
        // Rows from an earlier bind are removed before new ones are added.
        container.removeAllViews();
        //Coupons
        if (!CollectionUtils.isEmpty(coupons)) {
            int count = 0;
            for (RecommendResponseModel.AllResponseModel.ListBean.Coupon couponTicket : coupons) {
                //最多显示三条，剩余的隐藏掉
                if (count >= 3) {
                    break;
                }
                
                StoreShoppingCouponItemView couponView = StoreShoppingCouponItemView.inflate(view.getContext());
                couponView.setIconAndTip(R.drawable.ic_recommend_store_ticket, couponTicket.getTitle());
                container.addView(couponView);
                count++;
                couponCount++;
            }
        }
        
        //Activitys
        if (!CollectionUtils.isEmpty(activitys)) {
            //Coupon剩余的位置不多，不显示Activity
            for (RecommendResponseModel.AllResponseModel.ListBean.FindActivity activity : activitys) {
                // Activities fill only the slots the coupons left: 2 coupons and 4 activities give
                // 2 coupon rows and 1 activity row, and 3 or more coupons leave no room for an
                // activity.
                if (couponCount >= 3) {
                    break;
                }
                
                StoreShoppingCouponItemView activityView = StoreShoppingCouponItemView.inflate(view.getContext());
                activityView.setIconAndTip(R.drawable.ic_recommend_store_activity, activity.getTitle());
                container.addView(activityView); 
                couponCount++;
            }
        }
        
        // couponCount counts coupon and activity rows together and ends between 0 and 3.
        if (couponCount > 0) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
        
        //名字
        view.getRecommendStoreName().setText(truncateTitle(data.getTitle(), length));
        
        view.getStoreItemTitle().setOnClickListener(new RecommendStoreTitleClickListener(this, data));
        
    
        HomeTrackUtils.trackDiscoverShopExposure(data.getId() + "", data.getPosition() + "");
        
        //设置店铺信息，根据是否展示店铺信息到CP对象，来选择隐藏那个
        TextView storeInfo = view.getRecommendStoreInfo();
        TextView storeInfoCp = view.getRecommendStoreInfoCp(); 
        // Exactly one of the two detail views ends up visible: the Cp view when fewer than three
        // rows were added, the other view when all three slots are full.
        if (couponCount < 3) {
            storeInfo.setVisibility(View.GONE);
            storeInfoCp.setVisibility(View.VISIBLE);
            storeInfoCp.setText(buildInfoText(data));
        } else {
            storeInfoCp.setVisibility(View.GONE);
            storeInfo.setVisibility(View.VISIBLE);
            storeInfo.setText(buildInfoText(data));
        }
        
        view.setOnClickListener(new RecommendStoreCardClickListener(this, data, view));
        
    }
    
    /**
     * Joins the non-empty parts with "  |  " and adds no separator before the first; a store z of
     * F, in any case, is left out. Type "Cafe", store z "F", distance "1.2km" and price "30" give
     * "Cafe  |  1.2km  |  30".
     */
    private String buildInfoText(RecommendStoreModel data) {
        String infoDe = "";
        if (!TextUtils.isEmpty(data.getStoreTypeName())) {
            infoDe = infoDe + separatorFor(infoDe) + data.getStoreTypeName();
        }
        if (!TextUtils.isEmpty(data.getStoreZ()) && !data.getStoreZ().equalsIgnoreCase("F")) {
            infoDe = infoDe + separatorFor(infoDe) + data.getStoreZ();
        }
        if (!TextUtils.isEmpty(data.getDistance())) {
            infoDe = infoDe + separatorFor(infoDe) + data.getDistance();
        }
        if (!TextUtils.isEmpty(data.getAvgPrice())) {
            infoDe = infoDe + separatorFor(infoDe) +data.getAvgPrice();
        }
        return infoDe;
    }

    private String separatorFor(String info) {
        return TextUtils.isEmpty(info) ? "" : "  |  ";
    }

    /**
     * A null or empty title gives an empty string. A longer title keeps maxLength − 1 characters
     * plus "...", so a 15-character title with limit 12 becomes 11 characters and "...", 14 in
     * all. A title at or under the limit is returned as it is.
     */
    private String truncateTitle(String title, int maxLength) {
        String result = title;
        if (TextUtils.isEmpty(title)) {
            result = "";
        } else if (title.length() > maxLength) {
            result = title.substring(0, maxLength - 1); 
            result = result + "...";
        } 
        return result;
    }

}
