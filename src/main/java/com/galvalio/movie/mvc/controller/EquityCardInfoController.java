/*
 * Fills the card header on the equity-card order page: name, optional notice, price or open badge,
 * and validity text. bind returns at once when the model or its data is null, leaving the views as
 * they were. The bought flag picks the layout. A value of 0 shows the bold purchase price and
 * expiry text, and 1 shows an open or expired badge with the end time. Any other value changes
 * nothing after the notice.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.movie.mvc.view.EquityCardInfoContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 权益卡类型提交订单信息控制器
 */
public class EquityCardInfoController extends BaseBinder<EquityCardInfoContainer, EquityCardDetailModel> {

    @Override
    public void bind(EquityCardInfoContainer view, EquityCardDetailModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        EquityCardDetailModel.DataBean dataBean = model.getData();
        view.getCardName().setText(dataBean.getName());
        // Null and empty content both hide the notice.
        if (TextUtils.isEmpty(dataBean.getContent())) {
            view.getCardNotice().setVisibility(View.GONE);
        } else {
            view.getCardNotice().setVisibility(View.VISIBLE);
            view.getCardNotice().setText(dataBean.getContent());
        }

        if (dataBean.getBought()==0) {
            view.getEquityInfoRl().setBackgroundResource(R.drawable.equity_card_info_bg);
            view.getFaceValueTv().setVisibility(View.VISIBLE);
            view.getFaceValuePriceTv().setVisibility(View.VISIBLE);
            // Bold text and a null background undo the badge styling from the bought == 1 branch
            // when a view is rebound as not bought.
            view.getFaceValuePriceTv().getPaint().setFakeBoldText(true);
            view.getFaceValuePriceTv().setBackground(null);
            // The retail price string is the format argument of filmnew_buying_start.
            view.getFaceValuePriceTv().setText(ResourceUtils.getString(R.string.filmnew_buying_start, dataBean.getRetail_price()));
            view.getFaceValueTv().setText(ResourceUtils.getString(R.string.equity_card_sold_price));
            view.getFaceValueTv().setPadding(0, 0, 0, 0);

            view.getCardValidity().setText(dataBean.getExpiry_text());

        } else if (1 == dataBean.getBought()) {
            view.getFaceValuePriceTv().setVisibility(View.VISIBLE);
            view.getFaceValueTv().setVisibility(View.GONE);
            view.getFaceValuePriceTv().getPaint().setFakeBoldText(false);
            view.getFaceValuePriceTv().setBackgroundResource(R.drawable.shape_equity_open_bg);
            // is_end is compared as a string: "0" means not expired, and "1" means expired with a
            // grey background. Any other value, null included, keeps the previous background and
            // text.
            if ("0".equals(dataBean.getIs_end())) {
                //未过期
                view.getEquityInfoRl().setBackgroundResource(R.drawable.equity_card_info_bg);
                view.getFaceValuePriceTv().setText(ResourceUtils.getString(R.string.equity_card_open));
            } else if ("1".equals(dataBean.getIs_end())) {
                //已过期
                view.getEquityInfoRl().setBackgroundResource(R.drawable.equity_card_info_gray);
                view.getFaceValuePriceTv().setText(ResourceUtils.getString(R.string.equity_card_expire));
            }
            // Badge padding is 8dp horizontally and 2dp vertically, converted to pixels with the
            // application context.
            view.getFaceValuePriceTv().setPadding(
                    Utils.dip2px(AppContextHolder.getContext(), 8),
                    Utils.dip2px(AppContextHolder.getContext(), 2),
                    Utils.dip2px(AppContextHolder.getContext(), 8),
                    Utils.dip2px(AppContextHolder.getContext(), 2));
            // The end time is the format argument of equity_card_end_time, replacing the expiry
            // text used for unbought cards.
            view.getCardValidity().setText(ResourceUtils.getString(R.string.equity_card_end_time, dataBean.getEnd_time()));

        }
    }
}
