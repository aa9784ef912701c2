/*
 * Binds the popular-brands block of the big-brand list. After guard checks on type and content, it
 * fills the header through the item view and attaches a "more" listener. It then walks the
 * container's row layouts cell by cell, loading one hot brand's logo into each cell and giving the
 * cell its own BigBrandPopularityItemClickListener. The click listeners keep a reference to this
 * controller and to their brand model.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BigBrandHomeAdapter;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.mvc.view.BigBrandPopularityItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

public class BigBrandPopularityItemController extends BrandBaseController<BigBrandPopularityItemView, BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel> {
    @Override
    public void bindItem(BigBrandPopularityItemView itemView, BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel itemModel) {
        bindPopularityItem(itemView, itemModel);
    }

    public void bindPopularityItem(BigBrandPopularityItemView itemView,
                                   BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel itemModel){
        // When the view or model is missing, or CollectionUtils reports the hot-brand list as
        // empty, nothing is bound and the view keeps its previous contents.
        if(itemView == null || itemModel == null || CollectionUtils.isEmpty(itemModel.getHotBigBrandsList())){
            return;
        }
        // Only items whose type equals the popularity list type are bound here. Any other item
        // type returns with the view untouched.
        if(!BigBrandHomeAdapter.ListType.TYPE_POPULARYTY.getType().equals(itemModel.getItemType())){
            return;
        }

        itemView.bindPopularity(itemModel);
        itemView.getTitle().setVisibility(View.VISIBLE);
        itemView.getMore().setOnClickListener(new BigBrandPopularityMoreClickListener(this));

        LinearLayout ll = itemView.getContainer();
        int index = 0;
        // Example: with two row layouts of four FixedAspectRatioFrameLayout cells and five brands,
        // the cells fill row by row with brands 0 to 4, and the last three cells keep what they
        // had. Children that are not LinearLayout, and row children that are not
        // FixedAspectRatioFrameLayout, do not use up a brand.
        for(int i = 0; i < ll.getChildCount(); i++){
            if(!(ll.getChildAt(i) instanceof LinearLayout)){
                continue;
            }
            LinearLayout row = (LinearLayout) ll.getChildAt(i);
            for(int j = 0; j < row.getChildCount(); j++){
                if(row.getChildAt(j) instanceof FixedAspectRatioFrameLayout){
                    if(itemModel.getHotBigBrandsList().size() > index){
                        BigBrandResultModel.BigBrandDataModel.BigBrandHotItemModel model =
                                itemModel.getHotBigBrandsList().get(index++);
                        if(model != null){
                            FixedAspectRatioFrameLayout frameLayout = (FixedAspectRatioFrameLayout)row.getChildAt(j);
                            // Each cell must hold a GalvalioImageView with id R.id.image.
                            // Otherwise the cast or the loadImage call fails.
                            GalvalioImageView image = (GalvalioImageView) frameLayout.findViewById(R.id.image);
                            image.loadImage(model.getBrandLogo(),R.drawable.brand_default_img_black_1_1);
                            frameLayout.setOnClickListener(new BigBrandPopularityItemClickListener(this, model));
                        }
                    }
                }
            }
        }
    }
}
