/*
 * Binds one prize row of the shake screen as a single text line built from a localized receive
 * label, the reward name and its quantity.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeCollectPrizeItemModel;
import com.galvalio.o2o.business.sales.mvc.view.ShakeCollectPrizeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 领取奖品的listItemView
 * 
 */
public class ShakeCollectPrizeItemController extends
        BaseBinder<ShakeCollectPrizeListItemView, ShakeCollectPrizeItemModel> {
    
    @Override
    public void bind(ShakeCollectPrizeListItemView view, ShakeCollectPrizeItemModel model) {
        if (model != null) {
            // Six spaces separate each part, and a quantity of 2 ends the line with "X2".
            view.getPrizeInfo().setText(ResourceUtils.getString(R.string.shake_receive)+"      "+model.getRewardName()+"      X"+model.getNum());
        }
        
    }
}
