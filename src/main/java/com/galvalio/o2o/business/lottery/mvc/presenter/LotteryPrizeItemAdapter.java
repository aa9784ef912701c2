/*
 * Binds one winner record to a list row by copying the name and phone strings into the row's two
 * text views. A null row or null record leaves the row untouched.
 */
package com.galvalio.o2o.business.lottery.mvc.presenter;

import com.galvalio.o2o.business.lottery.model.LotteryPrizeItemModel;
import com.galvalio.o2o.business.lottery.mvc.view.LotteryPrizeListItemView;
import com.mirero.mvc.BaseBinder;

public class LotteryPrizeItemAdapter extends BaseBinder<LotteryPrizeListItemView, LotteryPrizeItemModel> {

    @Override
    public void bind(LotteryPrizeListItemView view, LotteryPrizeItemModel model) {
        if (view != null && model != null) {
            view.getName().setText(model.getName());
            view.getPhone().setText(model.getPhone());
        }
    }
}
