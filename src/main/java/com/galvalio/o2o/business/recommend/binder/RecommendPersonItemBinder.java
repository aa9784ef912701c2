/*
 * Fills one recommended-friend row with three things. The first is the nickname plus a direct or
 * indirect tag. The second is a bonus line whose template and color depend on status. The third is
 * a bound state, also chosen from status. Status 4 or a null bonus list shows the no-bonus text,
 * status 3 joins the bonuses in the highlighted template with color c4, and any other status uses
 * the gray template with the home_tab_shadow color.
 */
package com.galvalio.o2o.business.recommend.binder;

import android.text.Html;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.recommend.model.Bonus;
import com.galvalio.o2o.business.recommend.model.RecommendPersonItemModel;
import com.galvalio.o2o.business.recommend.view.RecommendPersonItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

public class RecommendPersonItemBinder extends BaseBinder<RecommendPersonItemView, RecommendPersonItemModel> {

    @Override
    public void bind(RecommendPersonItemView view, RecommendPersonItemModel model) {
        // Type 1 is tagged direct, and every other type, including 0, is tagged indirect.
        view.getTvRecommendNick().setText(
                model.getNickName()
                        + "("
                        + (model.getType() == 1 ? ResourceUtils.getString(R.string.recommend_direct)
                                : ResourceUtils.getString(R.string.recommend_indirect)) + ")");

        // This branch sets no color, so the text keeps whatever color the view already had.
        if (model.getStatus() == 4 || model.getBonusList() == null) { // 状态4
            view.getTvBonus().setText(ResourceUtils.getString(R.string.no_bonus));
        } else {
            if (model.getStatus() == 3) { // 状态3
                view.getTvBonus().setTextColor(AppContextHolder.getContext().getColor(R.color.c4));

                // Each bonus is formatted with its name, count and unit and appended with no
                // separator. Any spacing must therefore live in the template, and an empty list
                // yields empty text.
                StringBuilder sb = new StringBuilder();
                for (Bonus bonus : model.getBonusList()) {
                    sb.append(ResourceUtils.getString(R.string.recommend_item_bonus, bonus.getRewardName(), bonus.getCount(),
                            bonus.getRewardUnit()));
                }
                // Html.fromHtml parses the joined text, so the templates may carry markup.
                view.getTvBonus().setText(Html.fromHtml(sb.toString()));
            } else {
                StringBuilder sb = new StringBuilder();
                for (Bonus bonus : model.getBonusList()) {
                    sb.append(ResourceUtils.getString(R.string.recommend_item_bonus_gray, bonus.getRewardName(),
                            bonus.getCount(), bonus.getRewardUnit()));
                }
                view.getTvBonus().setText(Html.fromHtml(sb.toString()));
                view.getTvBonus().setTextColor(AppContextHolder.getContext().getColor(R.color.home_tab_shadow));
            }
        }

        // Status 1 sets the unbound state, 2 the bound state, and 3 and 4 both set the fully bound
        // state. Any other value calls nothing, so the row keeps its earlier state. For example,
        // status 2 with two bonuses gives gray joined text and setBoundState.
        switch (model.getStatus()) {
            case 1:
                view.setUnboundState();
                break;
            case 2:
                view.setBoundState();
                break;
            case 3:
                view.setFullyBoundState();
                break;
            case 4:
                view.setFullyBoundState();
                break;
        }

    }
}
