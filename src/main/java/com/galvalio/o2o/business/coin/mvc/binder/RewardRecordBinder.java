/*
 * Fills a reward-record row with its time, change amount and change type, then chooses a label and
 * a click listener from the record's type. Type 0 opens the coin page, type 10 opens the coupon
 * page and every other type opens the growth page. Each listener reaches its target through its
 * own closure and the event dispatcher.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.mvc.view.RewardRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.DateFormatUtils;

/**
 *领取奖励记录
 **/
public class RewardRecordBinder extends BaseBinder<RewardRecordItemView, CoinDetailResultModel.CoinDetailDataModel> {
    @Override
    public void bind(final RewardRecordItemView view, final CoinDetailResultModel.CoinDetailDataModel model) {
        // A null model skips all updates, so the row keeps whatever text and listener it had
        // before.
        if (null != model) {
            view.getTvTime().setText(DateFormatUtils.formatTime(model.getCreateTime()));
            view.getLlChange().setVisibility(View.VISIBLE);
            // The change is shown through String.valueOf. For example, a change of 50 displays as
            // "50".
            view.getmCoinCount().setText(String.valueOf(model.getChange()));
            view.getTvTaskName().setText(model.getChangeType());
            // Type 0 gets a fixed label, type 10 takes its label from fieldEx, and any other
            // value, such as 5, falls through to the growth label.
            if (model.getType() == 0) {
                view.getTvDescription().setText("鲸币");
                view.setOnClickListener(new RewardRecordCoinClickListener(this, view));
            } else if (model.getType() == 10) {
                view.getTvDescription().setText(model.getFieldEx());
                view.setOnClickListener(new RewardRecordExchangeClickListener(this));
            } else {
                view.getTvDescription().setText("成长值");
                view.setOnClickListener(new RewardRecordGrowthClickListener(this, view));
            }
        }
    }
}
