/*
 * Fills one coin-detail row from its data model: the description as the name, the formatted create
 * time, and the change amount, whose format string and colour depend on the record type. A null
 * model writes nothing, so the row's views keep their previous content.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailItemView;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class CoinDetailBinder extends BaseBinder<CoinDetailItemView, CoinDetailResultModel.CoinDetailDataModel> {
    
    @Override
    public void bind(CoinDetailItemView view, CoinDetailResultModel.CoinDetailDataModel model) {
        if(model != null){
            view.getCoinName().setText(model.getDesc());
            view.getCoinTime().setText(DateFormatUtils.formatTime(model.getCreateTime()));
            // Types 0, 2 and 4 use the positive-number string in colour c2, and types 1 and 3 use
            // the negative-number string; any other type leaves the amount's text and colour
            // unchanged.
            if(model.getType() == 0 || model.getType() == 2 || model.getType() == 4) {
                view.getCoinNum().setTextColor(view.getResources().getColor(R.color.c2));
                view.getCoinNum().setText(ResourceUtils.getString(R.string.coin_positive_number, model.getChange()));
            }else if(model.getType() == 1 || model.getType() == 3) {
                view.getCoinNum().setTextColor(view.getResources().getColor(R.color.coin_my_coin_detail_num_color));
                view.getCoinNum().setText(ResourceUtils.getString(R.string.coin_negative_number, model.getChange()));
            }
        }
    }
}
