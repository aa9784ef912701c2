/*
 * Binds one collected-fragment row of the shake screen: it shows the reward name, then either a
 * completion label or a progress count, each in its own colour.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeChipItemModel;
import com.galvalio.o2o.business.sales.mvc.view.ShakeCollectChipItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 摇啊摇抽奖界面，收集碎片后的碎片展示
 *
 * 
 */
public class ShakeChipItemController extends BaseBinder<ShakeCollectChipItemView, ShakeChipItemModel> {

    @Override
    public void bind(ShakeCollectChipItemView view, ShakeChipItemModel model) {
        if (model != null) {
            view.getChipName().setText(model.getRewardName());
            // Collection counts as complete once userNum reaches or passes allNum; with 3 of 5 the
            // else branch shows "( 3/5 )" in the count colour instead.
            if(model.getUserNum()>=model.getAllNum()){  
                view.getChipCount().setText(ResourceUtils.getString(R.string.shake_collect_complete));
                view.getChipCount().setTextColor(view.getResources().getColor(R.color.shake_collect_detail_complete));
            }else{
                view.getChipCount().setText("( "+model.getUserNum()+"/"+model.getAllNum()+" )");
                view.getChipCount().setTextColor(view.getResources().getColor(R.color.shake_collect_detail_count));
            }
        }
    }

}
