/*
 * Fills the home page's classic-restaurant block with up to two stores from a list set beforehand
 * through setStoreListModel. The first list entry goes to the left item and the second to the
 * right; a missing or null entry hides that item, and later entries are ignored. Each item's click
 * listener keeps this controller and reads the store id from storeListModel when tapped, then
 * navigateToStore records statistics and opens the product page. The more link forwards to the
 * optional OnMoreClickListener.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.catering.FoodJumpHelper;
import com.galvalio.brand.food.model.CateringExcellentStoreListModel;
import com.galvalio.brand.food.mvc.view.HomeClassicsRestaurantView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

public class HomeClassicsRestaurantController extends SafeBindingController {

    /**
     * Must be set before binding; a null list hides the whole view.
     */
    CateringExcellentStoreListModel storeListModel;
    OnMoreClickListener clickListener;
    @Override
    public void bindView(ViewProvider eView, BaseModel model) {
        bindRestaurantView((HomeClassicsRestaurantView)eView,model);
    }
    
    public void bindRestaurantView(HomeClassicsRestaurantView eView,BaseModel model) {
        // With a model but null data, the view is shown while both items and the more link keep
        // whatever the last bind left.
        if (null != storeListModel) {
            eView.setVisibility(View.VISIBLE);
            if(null != storeListModel.getData()) {
                if (storeListModel.getData().size() > 0 && null != storeListModel.getData().get(0)) {
                    eView.getClassicRestaurantLeftItem().setVisibility(View.VISIBLE);
                    eView.getClassicRestaurantLeftItem().getStorePic().loadImage(
                            storeListModel.getData().get(0).getIcon(), R.drawable.home_part_image_squredefault);
                    eView.getClassicRestaurantLeftItem().getStoreName().setText(storeListModel.getData().get(0).getStoreName());
                    eView.getClassicRestaurantLeftItem().setOnClickListener(new LeftItemClickListener(this));
                } else { 
                    eView.getClassicRestaurantLeftItem().setVisibility(View.GONE);
                }
    
                if (storeListModel.getData().size() > 1 && null != storeListModel.getData().get(1)) {
                    eView.getClassicRestaurantRightItem().setVisibility(View.VISIBLE);
                    eView.getClassicRestaurantRightItem().setVisibility(View.VISIBLE);
                    eView.getClassicRestaurantRightItem().getStorePic().loadImage(
                            storeListModel.getData().get(1).getIcon(), R.drawable.home_part_image_squredefault);
                    eView.getClassicRestaurantRightItem().getStoreName().setText(storeListModel.getData().get(1).getStoreName());
                    eView.getClassicRestaurantRightItem().setOnClickListener(new RightItemClickListener(this));
                } else {
                    eView.getClassicRestaurantRightItem().setVisibility(View.GONE);
                }
    
                // Attached only when the data list is non-null.
                eView.getMoreLayout().setOnClickListener(new MoreClickListener(this));
            }
        } else {
            eView.setVisibility(View.GONE);
        }
    }


    /**
     * Records the store id and the current city and plaza before opening the product page with the
     * app context.
     */
    void navigateToStore(String id) {
        CaterStats.trackPlazaCaterHomeStore(id);
        CaterStats.trackHomeClassic(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        FoodJumpHelper.openProductPage(AppContextHolder.getContext(), "1", id);
    }

    public HomeClassicsRestaurantController setStoreListModel(CateringExcellentStoreListModel storeList){
        this.storeListModel = storeList;
        return this;
    }

    /**
     * Callback for the more link; it is optional, and MoreClickListener skips it when it is null.
     */
    public static interface OnMoreClickListener{
        void onClick(View v);
    }

    public HomeClassicsRestaurantController setClickListener(OnMoreClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
