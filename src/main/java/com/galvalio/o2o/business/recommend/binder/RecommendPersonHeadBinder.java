/*
 * Fills the recommend summary header. Each of the first two rewards gets its count, an
 * already-earned label built from the reward name, and its unit. The direct and indirect recommend
 * counts follow. Rewards beyond the second are ignored.
 */
package com.galvalio.o2o.business.recommend.binder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.recommend.model.RecommendPersonHeadModel;
import com.galvalio.o2o.business.recommend.view.RecommendPersonHeadView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class RecommendPersonHeadBinder extends BaseBinder<RecommendPersonHeadView, RecommendPersonHeadModel> {

    @Override
    public void bind(RecommendPersonHeadView view, RecommendPersonHeadModel model) {
        // Any exception, including one from a null model, is printed and swallowed. The header may
        // then be only partly filled.
        try {

            // A null list or one with fewer than two rewards sets nothing, so the views keep what
            // they showed before.
            if (model.getRewards() != null && model.getRewards().size() >= 2) {

                view.getTvAlreadyEarnNumberOne().setText(model.getRewards().get(0).getCount());
                // The label comes from formatting the my_recommend_already_earn string with the
                // reward name.
                view.getTvAlreadyEarnOne().setText(
                        ResourceUtils.getString(R.string.my_recommend_already_earn, model.getRewards().get(0).getRewardName()));
                view.getTvAlreadyEarnUnitOne().setText(model.getRewards().get(0).getRewardUnit());

                view.getTvAlreadyEarnNumberTwo().setText(model.getRewards().get(1).getCount());
                view.getTvAlreadyEarnTwo().setText(
                        ResourceUtils.getString(R.string.my_recommend_already_earn, model.getRewards().get(1).getRewardName()));
                view.getTvAlreadyEarnUnitTwo().setText(model.getRewards().get(1).getRewardUnit());

                view.getTvDirectRecommendNum().setText("" + model.getDirectNum());
                view.getTvIndirectRecommendNum().setText("" + model.getIndirectNum());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
