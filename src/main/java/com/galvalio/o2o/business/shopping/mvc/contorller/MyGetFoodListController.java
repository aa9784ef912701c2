/*
 * Binds one MyTrialModel to a row of the user's received-food list. It fills the picture, title
 * and tips, sets the status button's text and background, wires two click listeners and reports an
 * exposure stat on each bind. With can_click 1, type "3" or any order number other than "0" shows
 * the view-code label, and "0" shows the receive label. Anything else shows the expired label.
 * GetFoodPrizeClickListener follows the same branches when tapped and also calls reportStat.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyGetFoodListItemView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseBinder;

import java.util.HashMap;
import java.util.Map;

/**
 *获取的食物列表 controller
 */
public class MyGetFoodListController extends BaseBinder<MyGetFoodListItemView, MyTrialModel>{

    @Override
    public void bind(final MyGetFoodListItemView view, final MyTrialModel model) {
        if (model == null) {
            return;
        }
        // 加载图片
        view.getIvTrial().loadImage(model.getProduct_pic());
        // 试吃标题
        view.getTvTrialTitle().setText(emptyIfNull(model.getProduct_name()));
        // 提示说明
        view.getTv_tips().setText(emptyIfNull(model.getTips()));

        // The tips row is hidden when the text is null or empty, so no blank box shows.
        if (TextUtils.isEmpty(model.getTips())) {
            view.getLl_tips().setVisibility(View.GONE);
        } else {
            view.getLl_tips().setVisibility(View.VISIBLE);
        }

        if (model.can_click == 1) {
            if ("3".equals(model.getType())) {
                view.getTv_status().setText("查看体验码");
                view.getTv_status().setBackgroundResource(R.drawable.get_food_trial_status_bg1);
            } else {
                if ("0".equals(model.getOrderNum())) {
                    view.getTv_status().setText("领取体验码");
                    view.getTv_status().setBackgroundResource(R.drawable.get_food_trial_status_bg);
                } else {
                    view.getTv_status().setText("查看体验码");
                    view.getTv_status().setBackgroundResource(R.drawable.get_food_trial_status_bg1);
                }
            }
        } else {
            // 券码已过期
            view.getTv_status().setText("券码已过期");
            view.getTv_status().setBackgroundResource(R.drawable.get_food_trial_status_bg2);
        }

        // Attached in every state, so an expired row still gets it, and performClick then ignores
        // the tap.
        view.getTv_status().setOnClickListener(new GetFoodPrizeClickListener(this, model));
        // 点击打开试吃详情页
        view.getIvTrial().setOnClickListener(new GetFoodTrialImageClickListener(this, view, model));

        reportStat("APP_CATE_FREEFOOD_LIST_MINE_PRIZELIST_GOODDETAIL_SW",model);
    }

    void reportStat(String eventName, MyTrialModel model) {
        // store_id is left out when there is no store info.
        Map<String, String> param = new HashMap<>();
        param.put("product_id", model.getProduct_id());
        if (model.getStoreInfo() != null) {
            param.put("store_id", model.getStoreInfo().id);
        }
        StatHelper.trackEventWithParams(eventName, param);
    }

    private String emptyIfNull(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
