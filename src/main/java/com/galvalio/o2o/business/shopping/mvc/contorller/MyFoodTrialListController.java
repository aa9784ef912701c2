/*
 * Binds one MyTrialModel to a row of the user's trial list. It fills the picture, title, end time
 * and store address, shows a status badge, attaches a FoodTrialClickListener and reports an
 * exposure stat on each bind. The listener also calls reportStat for its click stat. A null model
 * leaves the row exactly as it was, including any earlier texts and listener.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyFoodTrialListItemView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseBinder;

import java.util.HashMap;
import java.util.Map;

/**
 *我的试吃，列表 controller
 */
public class MyFoodTrialListController extends BaseBinder<MyFoodTrialListItemView, MyTrialModel>{

    @Override
    public void bind(final MyFoodTrialListItemView view, final MyTrialModel model) {
        if (model == null) {
            return;
        }
        // 加载图片
        view.getIvTrial().loadImage(model.getProduct_pic());
        // 试吃标题
        view.getTvTrialTitle().setText(emptyIfNull(model.getProduct_name()));
        view.getTv_end_time().setText(emptyIfNull(model.getExpiry_endtime()));
        if (model.getStoreInfo() != null) {
            view.getTv_address().setText(emptyIfNull(model.getStoreInfo().address));
        } else {
            view.getTv_address().setText("");
        }
        // Reset first so a view bound earlier with status 1 does not keep the box visible.
        // Statuses other than 1, 2 and 3 keep whatever badge image the view last had.
        view.getLl_get_status().setVisibility(View.GONE);
        switch (model.getStatus()) {
            case 1:
                view.getLl_get_status().setVisibility(View.VISIBLE);
                view.getIv_status().setImageResource(R.drawable.me_hjji_img_dgb);
                break;
            case 2:
                view.getIv_status().setImageResource(R.drawable.me_hjji_img_yzj);
                break;
            case 3:
                view.getIv_status().setImageResource(R.drawable.me_hjji_img_yjs);
                break;
        }
        // 点击打开试吃详情页

        view.setOnClickListener(new FoodTrialClickListener(this, view, model));

        reportStat("APP_CATE_FREEFOOD_LIST_MINE_JOINLIST_GOODDETAIL_SW",model);
    }

    void reportStat(String eventName, MyTrialModel model) {
        // product_id is put even when null, which HashMap allows. store_id is left out when there
        // is no store info.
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
