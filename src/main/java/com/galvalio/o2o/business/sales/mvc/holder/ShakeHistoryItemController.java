/*
 * Binds one shake win history row: a formatted win time and the detail label. Unless the detail
 * type is "100", the row is also a blue clickable entry with an arrow that opens its detail page.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeHistoryModel;
import com.galvalio.o2o.business.sales.mvc.view.ShakeHistoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 摇啊摇，中奖历史记录
 * 
 *
 */
public class ShakeHistoryItemController extends BaseBinder<ShakeHistoryItemView, ShakeHistoryModel> {
    
    @Override
    public void bind(ShakeHistoryItemView view, ShakeHistoryModel model) {
        if (model != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            // winTime must be epoch milliseconds written as a decimal string; any other text makes
            // parseLong throw NumberFormatException.
            long time = Long.parseLong(model.getWinTime());
            view.getShakeWinTime().setText(ResourceUtils.getString(R.string.shake_history_time)+sdf.format(new Date(time)));
            view.getShakeWinContent().setText(model.getDetailLable());
            // Both branches set the listener, colour and arrow, so a rebound row never keeps state
            // from its previous model; INVISIBLE keeps the arrow's space in the layout.
            if (model.getDetailType().equals("100")) {
                view.setOnClickListener(null);
                view.getShakeWinContent().setTextColor(view.getContext().getResources().getColor(R.color.c7));
                view.getShakeHistoryArrow().setVisibility(View.INVISIBLE);
            } else {
                view.getShakeHistoryArrow().setVisibility(View.VISIBLE);
                view.getShakeWinContent().setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));

                view.setOnClickListener(new ShakeHistoryClickListener(this, model));
            }
        }
    }

}
