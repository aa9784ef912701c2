/*
 * Fills one exchange-list row with the title, the valid-end time, the change amount styled by
 * record type, and the coupon-number block. Type 1 and 3 rows get a CoinExchangeListClickListener,
 * which opens the coupon list or the login screen. A null model writes nothing.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinExchangeListItemView;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class CoinExchangeListBinder extends BaseBinder<CoinExchangeListItemView, CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel> {
    
    @Override
    public void bind(final CoinExchangeListItemView view, final CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model) {
        if (model != null) {
            view.getmExchangeTitle().setText(model.getTitle());
            // The long literal makes the multiplication long; for example, 1700000000 times 1000
            // gives 1700000000000 rather than an int overflow.
            view.getmExchangeTime().setText(DateFormatUtils.formatTime(model.getValidEndTime() * 1000l));
            // Types 0, 2 and 4 get the positive format in colour c2, and types 1 and 3 the
            // negative format; other types leave the amount untouched and get no listener.
            if (model.getType() == 0 || model.getType() == 2 || model.getType() == 4) {
                view.getmExchangeNum().setTextColor(view.getResources().getColor(R.color.c2));
                view.getmExchangeNum().setText(ResourceUtils.getString(R.string.coin_positive_number, model.getChange()));
            } else if (model.getType() == 1 || model.getType() == 3) {
                view.getmExchangeNum().setTextColor(view.getResources().getColor(R.color.coin_my_coin_detail_num_color));
                view.getmExchangeNum().setText(ResourceUtils.getString(R.string.coin_negative_number, model.getChange()));
                view.setOnClickListener(new CoinExchangeListClickListener(this, model));
            }
            
            // A null coupon number, or one that is blank after trimming, hides the block; a real
            // number is shown as given, untrimmed.
            if (model.getCouponNo() == null || "".equals(model.getCouponNo().trim())) {
                view.getCouponNoLl().setVisibility(View.GONE);
            } else {
                view.getCouponNoLl().setVisibility(View.VISIBLE);
                view.getmExchangeCode().setText(model.getCouponNo());
            }
        }
    }
    
}
