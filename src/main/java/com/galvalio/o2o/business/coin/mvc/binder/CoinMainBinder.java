/*
 * Fills a coin-detail item view from a main-page list entry: the description, the formatted create
 * time, and the change amount, whose string and colour follow the record type. A null model writes
 * nothing.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMainResultModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailItemView;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class CoinMainBinder extends BaseBinder<CoinDetailItemView, CoinMainResultModel.CoinMainDataModel.CoinMainListModel>{
    @Override
    public void bind(CoinDetailItemView view, CoinMainResultModel.CoinMainDataModel.CoinMainListModel model) {
        if (model != null) {
            view.getCoinName().setText(model.getDesc());
            view.getCoinTime().setText(DateFormatUtils.formatTime(model.getCreateTime()));
            // Types 0, 2 and 4 show the positive format in colour c2, and types 1 and 3 the
            // negative format; an unlisted type such as 5 leaves the amount as previously bound.
            if (model.getType() == 0 || model.getType() == 2 || model.getType() == 4) {
                view.getCoinNum().setTextColor(view.getResources().getColor(R.color.c2));
                view.getCoinNum().setText(ResourceUtils.getString(R.string.coin_positive_number, model.getChange()));
            } else if (model.getType() == 1 || model.getType() == 3) {
                view.getCoinNum().setTextColor(view.getResources().getColor(R.color.coin_my_coin_detail_num_color));
                view.getCoinNum().setText(ResourceUtils.getString(R.string.coin_negative_number, model.getChange()));
            }
        }
    }
}
