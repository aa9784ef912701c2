/*
 * Binds a brand-recommendation row. The whole row opens the brand topic page when tapped. The
 * banner loads the model's background image with a placeholder. The topic name is split into a
 * main title and a sub title.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.model.BrandRcmdListItemModel;
import com.galvalio.o2o.business.safari.mvc.view.BrandRcmdListItemView;

public class BrandRcmdListItemController extends BaseItemController<BrandRcmdListItemView, BrandRcmdListItemModel> {
    
    private int position = -1;
    
    public BrandRcmdListItemController() {
    
    }
    
    public BrandRcmdListItemController(int position) {
        this.position = position;
    }

    @Override
    public void bindItem(BrandRcmdListItemView itemView, BrandRcmdListItemModel itemModel) {
        // With a null model nothing is bound.
        if(itemModel != null){
            // A new listener is created on each bind and captures this model, so a recycled row
            // opens the item it currently shows.
            itemView.getListItemLayout().setOnClickListener(new BrandTopicClickListener(this,itemModel));
            itemView.getBrandBanner().loadImage(itemModel.getBackgroud(), R.drawable.brand_default_img_black_16_7);
            // The pipe is escaped because split takes a regex. For example, "Autumn|New in" gives
            // main "Autumn" and sub "New in", and "Autumn" alone gives an empty sub title. A lone
            // "|" yields an empty array because trailing empty strings are dropped, which is why
            // both length checks are needed.
            String[] names = itemModel.getTopicName().split("\\|");
            String subTitle = names.length>1?names[1]:"";
            String mainTitle = names.length>0?names[0]:"";
            itemView.getMainTitleView().setText(mainTitle);
            itemView.getSubTitleView().setText(subTitle);
        }
    }
   
}
