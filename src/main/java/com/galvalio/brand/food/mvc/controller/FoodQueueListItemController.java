/*
 * Binds a queue list store row: icon, name, a row of small store icons, rating, average price,
 * category, district, distance, product coupons and queue status, then a click listener that opens
 * the store detail page. The context taken from the bound view is kept in a field that
 * createCouponIcon and the coupon rows use, so bind must set it before they run. The title's
 * maximum width depends on whether the queue status shows a table or waiting count.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.food.model.FoodQueueListModel;
import com.galvalio.brand.food.model.StoreProductModel;
import com.galvalio.brand.food.mvc.view.FoodQueueListItemView;
import com.galvalio.brand.food.view.FoodQueueListSpecialCouponView;
import com.galvalio.brand.food.view.FoodSearchListSpecialCouponView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.SystemUtil;

import java.util.List;

public class FoodQueueListItemController extends BaseBinder<FoodQueueListItemView, FoodQueueListModel.Item> {
    /**
     * Set at the start of each bind from the bound view; null until the first bind.
     */
    private Context context;
    // 屏幕宽度的一半
    private static int halfScreenWidth = SystemUtil.getScreenWidth((WindowManager)AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE)) / 2;
    
    @Override
    public void bind(FoodQueueListItemView model, FoodQueueListModel.Item data) {
        // A null view or item leaves the row as it was.
        if (model == null || data == null) {
            return;
        }
        context = model.getContext();

        BrandColorUtils.loadImage(model.getIcon(), data.getStorePic());

        BrandColorUtils.setTextOrHide(model.getTitleView(), data.getStoreName());
        // Old icons are cleared first so a recycled row does not keep the previous store's icons.
        model.getCouponContainer().removeAllViews();
        int couponContainerWidth = 0;
        List<String> icons = data.getStoreIcon();
        if (!CollectionUtils.isEmpty(icons)) {
        	model.getCouponContainer().removeAllViews();
        	for (String url : icons) {
        		GalvalioImageView img = createCouponIcon(url);
        		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
        		// Each icon adds its layout width plus left margin from createCouponIcon to
        		// couponContainerWidth; three icons 32 pixels wide with 6-pixel margins sum to
        		// 114.
        		couponContainerWidth += params.width + params.leftMargin;
        		model.getCouponContainer().addView(img);
        	}
        }
        
        // An empty store score shows 0; any other score must be a numeric string, or parseFloat
        // throws.
        model.getRatingBar().setRating(TextUtils.isEmpty(data.getStoreScore()) ? 0f : Float.parseFloat(data.getStoreScore()));

        if (TextUtils.isEmpty(data.getAvgPrice())) {
            model.getArgPrice().setVisibility(View.GONE);
        } else {
            model.getArgPrice().setVisibility(View.VISIBLE);
            model.getArgPrice().setText(
                    String.format(model.getContext().getResources().getString(R.string.food_queue_average_price), data.getAvgPrice()));
        }

        BrandColorUtils.setTextOrHide(model.getCategoryView(), data.getCategoryName());

        BrandColorUtils.setTextOrHide(model.getFloorView(), data.getBusiDistrictName());

        // No distance makes the text INVISIBLE, so it keeps its space in the layout.
        if (TextUtils.isEmpty(data.getDistance())) {
            model.getDistanceView().setVisibility(View.INVISIBLE);
        } else {
            model.getDistanceView().setText(data.getDistance());
            model.getDistanceView().setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getDistance())) {
            model.getLocationIcon().setVisibility(View.VISIBLE);
        }
        
        LinearLayout couponLayout = model.getCouponLayout();
        List<StoreProductModel> coupons = data.getStoreProduct();
        if (CollectionUtils.isEmpty(coupons)) {
            couponLayout.setVisibility(View.GONE);
            model.getCouponsDivider().setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            model.getCouponsDivider().setVisibility(View.VISIBLE);
            // Old coupon views are removed before one view is added per StoreProductModel.
            couponLayout.removeAllViews();
            // 排队列表的排版布局
            if (model instanceof FoodQueueListItemView) {
                for (StoreProductModel item : coupons) {
                    FoodQueueListSpecialCouponView view = FoodQueueListSpecialCouponView.create(context);
                    view.setCoupon(item.getIcon(), item.getTitle());
                    // Each queue coupon row fills the width at 12 dp high, with 7 dp above it.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 12));
                    params.setMargins(0, Utils.dip2px(context, 7), 0, 0);
                    view.setLayoutParams(params);
                    couponLayout.addView(view);
                }
            // 搜索列表结果排版布局
            } else {
                for (StoreProductModel item : coupons) {
                    FoodSearchListSpecialCouponView view = FoodSearchListSpecialCouponView.create(context);
                    view.setCoupon(item.getIcon(), item.getTitle());
                    couponLayout.addView(view);
                }
            }
        }

        model.setOnClickListener(new FoodQueueListItemClickListener(this, data));
        
        // Queue status is bound before the width check below, because that check reads the
        // visibility of its table and waiting views.
        new FoodQueueStatusController().bind(model.getQueueStatusContainer(), data);
        // 下面处理有无取餐号之后店铺名称的最大宽度不一样的问题
        if (model.getQueueStatusContainer().getNumberOfTableView().getVisibility() == View.VISIBLE 
        		|| model.getQueueStatusContainer().getNumberOfWatingView().getVisibility() == View.VISIBLE) {
        	// halfScreenWidth is computed once at class load from the window manager of
        	// AppContextHolder's context; a 1080-pixel screen and 114 reserved for icons give 540
        	// - 114 - 60 = 366.
        	model.getTitleView().setMaxWidth(halfScreenWidth - couponContainerWidth - 60);
        } else {
        	model.getTitleView().setMaxWidth((int)context.getResources().getDimension(R.dimen.food_queue_list_item_title_max_width));
        }
        
        // fromCornersRadii takes top-left, top-right, bottom-right and bottom-left, so only the
        // icon's top-left corner is rounded, by 6 dp converted to pixels.
        int cornerRadius = Utils.dip2px(context, 6);
        RoundingParams round = RoundingParams.fromCornersRadii(cornerRadius, 0f, 0f, 0f);
        model.getIcon().getHierarchy().setRoundingParams(round);
    }

    void openDetailUrl(View view, FoodQueueListModel.Item data) {
        // Store id, plaza id and distance are appended with %s, so id 12, plaza 3 and distance
        // 1.2km append ?storeId=12&plazaId=3&distance=1.2km, and a null value appears as the text
        // null.
        String url = data.getDetailUrl() + String.format("?storeId=%s&plazaId=%s&distance=%s", data.getId(), data.getPlazaId(), data.getDistance());
        H5Service.getH5Service()
        .createWebClient(ActivityUtils.findActivity(view))
        .setUrl(url)
        .open();
        
    }
    
    /**
     * Builds a 16 by 16 dp icon with a 3 dp left margin using the context from the last bind; an
     * empty URL shows the default small photo instead of loading.
     */
    public GalvalioImageView createCouponIcon(String iconUrl) {
    	GalvalioImageView couponImage = new GalvalioImageView(context);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(context, 16),
				Utils.dip2px(context, 16));
		params.setMargins(Utils.dip2px(context, 3), 0, 0, 0);
		couponImage.setLayoutParams(params);
		couponImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (!TextUtils.isEmpty(iconUrl)) {
			ImageUtils.displayImage(couponImage, iconUrl);
		} else {
			couponImage.setImageResource(R.drawable.default_photo_small);
		}
    	return couponImage;
    }
}
