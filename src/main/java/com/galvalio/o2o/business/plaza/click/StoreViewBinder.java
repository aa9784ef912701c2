/*
 * Fills a store list row from a store item: the picture with corner rounding, an optional store
 * icon, a star rating, the average price, category and floor, a list of store product entries and
 * a length-limited title. It then attaches a StoreClickListener and records an exposure event with
 * the page name. Whether the item has store products decides the picture's corner rounding and
 * whether the divider and product list show. Whether it has an icon decides the title limit.
 */
package com.galvalio.o2o.business.plaza.click;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.StoreProductModel;
import com.galvalio.o2o.business.home.view.StoreShoppingCouponItemView;
import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.NPlazaFindStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 门店列表项数据绑定
 */
public class StoreViewBinder extends BaseBinder<NPlazaFindStoreItemView, PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem> {
	
	/**
	 * Page name given at construction and passed to the exposure tracker on each bind.
	 */
	private String pageName;

    // 数据绑定所用的喂入ItemView填充数据所需的控件的hierarchy
    GenericDraweeHierarchy hierarchy;
    
    public StoreViewBinder(String pageName) {
        this.pageName = pageName;
    }

	
	@Override
	public void bind(NPlazaFindStoreItemView view, PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem item) {
		// Only a null item is checked; the view is used without a check.
		if(item ==null){
			return;
		}
		
		/******************************此区域为view赋值项目********************************/
        view.getStorePic().loadImage(item.getPic());
        // Title length limit; the icon check below sets it to 10 when a store icon shows and 13
        // when none does.
        int titleLen = 10;

        // The hierarchy field is overwritten on every bind with the current picture's hierarchy.
        hierarchy = view.getStorePic().getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        if (CollectionUtils.isEmpty(item.getStoreProduct())) {
            // Radii run top-left, top-right, bottom-right, bottom-left. Without products both left
            // corners are rounded; with products only the top-left is.
            roundingParams.setCornersRadii(20f, 0f, 0f, 20F);
        } else {
            roundingParams.setCornersRadii(20f, 0f, 0f, 0F);
        }
        hierarchy.setRoundingParams(roundingParams);
        view.getStorePic().setHierarchy(hierarchy);
        
        if(item.getStoreIcon() != null && item.getStoreIcon().length > 0){
            titleLen = 10;
            // Only the first icon in the array is shown.
            view.getStoreIcon().loadImage(item.getStoreIcon()[0]);
            view.getStoreIcon().setVisibility(View.VISIBLE);
        }else{
            titleLen = 13;
            view.getStoreIcon().setVisibility(View.GONE);
        }
        
        float score = 0.0f;
        // An empty or null score, or one that fails to parse, leaves the rating at 0.
        if (!TextUtils.isEmpty(item.getStoreScore())) {
            try {
                score = Float.parseFloat(item.getStoreScore());
                // A score that is not already a whole or half step from 0 to 5 is raised to the
                // next half step, e.g. 3.2 becomes 3.5 and 4.7 becomes 5.0. Values below 0 or
                // above 5 match no branch and stay unchanged.
                if(!(Float.valueOf(score).equals(0.0f) || Float.valueOf(score).equals(0.5f) || Float.valueOf(score).equals(1.0f)
                        || Float.valueOf(score).equals(1.5f) || Float.valueOf(score).equals(2.0f) || Float.valueOf(score).equals(2.5f) || Float
                            .valueOf(score).equals(3.0f)
                            || Float.valueOf(score).equals(3.5f) || Float.valueOf(score).equals(4.0f) || Float.valueOf(score).equals(4.5f)
                            ||Float.valueOf(score).equals(5.0f)))
                {
                    if (score > 0 && score < 0.5) score = 0.5f;
                    else if (score > 0.5 && score < 1.0) score = 1.0f;
                    else if (score > 1.0 && score < 1.5) score = 1.5f;
                    else if (score > 1.5 && score < 2.0) score = 2.0f;
                    else if (score > 2.0 && score < 2.5) score = 2.5f;
                    else if (score > 2.5 && score < 3.0) score = 3.0f;
                    else if (score > 3.0 && score < 3.5) score = 3.5f;
                    else if (score > 3.5 && score < 4.0) score = 4.0f;
                    else if (score > 4.0 && score < 4.5) score = 4.5f;
                    else if (score > 4.5 && score < 5.0) score = 5.0f;
                } 
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.getRatingBar().setRating(score);
        
        
        if (TextUtils.isEmpty(item.getAvgPrice())) {
            // INVISIBLE keeps the space the average price takes, unlike GONE.
            view.getAvarage().setVisibility(View.INVISIBLE);
        } else {
            view.getAvarage().setVisibility(View.VISIBLE);
            view.getAvarage().setText(String.format(ResourceUtils.getString(R.string.average_price_yuan),
                    item.getAvgPrice()));
        }
        view.getStoreType().setText(item.getBizCategory());
        view.getStoreFloor().setText(item.getStoreZ());
        
        List<StoreProductModel> storeProducts = item.getStoreProduct();
        LinearLayout couponLayout = view.getCouponLayout();
        if (!CollectionUtils.isEmpty(storeProducts)) {
            view.getDivider().setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.VISIBLE);
            // Old product entries are removed first, so a row that is bound again does not keep
            // entries from an earlier item.
            couponLayout.removeAllViews();
            for(StoreProductModel c : storeProducts){
                // One entry view per product, in list order, each showing the product icon and
                // title.
                StoreShoppingCouponItemView couponItemView = StoreShoppingCouponItemView.inflate(view.getContext());
                couponItemView.setContent(c.getIcon(), c.getTitle());
                couponLayout.addView(couponItemView);
            }

        } else {
            view.getDivider().setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
        }

        // The title is trimmed to the titleLen chosen by the icon check above.
        view.getStoreTitle().setText(trimTitle(item.getTitle(), titleLen));
        /******************************此区域为view设置监听项目******************************/
        view.setOnClickListener(new StoreClickListener(this, item));
        
        
        /******************************此区域为统计项目********************************/
        PlazaDetailTracker.trackStoreListOutSw(pageName, item.getId(), item.index);
		
    }

    /**
     * A null or empty title gives "". A title longer than titleLen keeps titleLen-1 characters
     * plus "...", e.g. limit 10 and a 12-character title give 9 characters and "...". A title of
     * exactly titleLen characters is kept whole.
     */
    private String trimTitle(String title, int titleLen) {
        if(TextUtils.isEmpty(title)){
            title = "";
        }else{
            if (title.length() > titleLen) {
                title = title.substring(0, titleLen-1) + "...";
            }
        }
        return title;

    }

}
