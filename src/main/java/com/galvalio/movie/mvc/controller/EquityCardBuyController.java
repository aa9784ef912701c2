/*
 * Binds the bottom purchase bar of the equity-card order page from an EquityCardDetailModel. bind
 * hides the bar when there is no data, and also when the card is already bought. It shows the
 * retail price and attaches new listeners for buying and for opening the agreement page. Status
 * and stock then set the button state: only status 3 with positive stock enables the buy button
 * and installs the checkbox toggle.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.movie.mvc.view.EquityCardBuyContainer;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 权益卡类型提交订单底部区域
 */
public class EquityCardBuyController extends BaseBinder<EquityCardBuyContainer, EquityCardDetailModel> {
    /**
     * Package-visible and null until setCallback is called.
     */
    BuyCallback callback;
    @Override
    public void bind(EquityCardBuyContainer view, EquityCardDetailModel model) {
        if (model == null || model.getData() == null) {
            view.setVisibility(View.GONE);
            return;
        }
        EquityCardDetailModel.DataBean dataBean = model.getData();
        // Any bought value other than 0 hides the bar, but binding continues below either way.
        if (dataBean.getBought()==0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        view.getCardPrice().setText(dataBean.getRetail_price());
        final ImageView agreement = view.getSelectAgreement();
        final TextView buy = view.getCardBuy();
        // Listeners are created on every bind and replace earlier ones, so each holds the DataBean
        // of the latest bind.
        buy.setOnClickListener(new BuyClickListener(this));
        view.getCardAgreement().setOnClickListener(new AgreementClickListener(this, dataBean));
        // Stock is a string parsed to a long. Status 3 with stock "5" takes this branch, and
        // status 3 with "0" takes the next. Status 3 with a stock that parses below zero matches
        // neither and falls to the final else.
        if (3 == dataBean.getStatus() && NumberUtils.parseLongSafe(dataBean.getStock()) > 0) {
            //选中同意会员协议
            agreement.setSelected(true);
            agreement.setEnabled(true);
            buy.setEnabled(true);
            buy.setText(ResourceUtils.getString(R.string.equity_kai_ka));
            // Only this branch installs the checkbox toggle; the other branches disable the
            // checkbox instead.
            agreement.setOnClickListener(new AgreementCheckListener(this, agreement, buy));
        } else if (3 == dataBean.getStatus() && NumberUtils.parseLongSafe(dataBean.getStock()) == 0) {
            agreement.setSelected(false);
            agreement.setEnabled(false);
            //已售完
            buy.setEnabled(false);
            buy.setBackgroundResource(R.color.fc_7e7e82);
            buy.setText(ResourceUtils.getString(R.string.equity_loot_all));
        } else if (4 == dataBean.getStatus()) {
            agreement.setSelected(false);
            agreement.setEnabled(false);
            //已售完
            buy.setEnabled(false);
            buy.setBackgroundResource(R.color.fc_7e7e82);
            buy.setText(ResourceUtils.getString(R.string.equity_sold_out));
        } else if (5==dataBean.getStatus()) {
            agreement.setSelected(false);
            agreement.setEnabled(false);
            buy.setEnabled(false);
            buy.setBackgroundResource(R.color.fc_7e7e82);
            buy.setText(ResourceUtils.getString(R.string.equity_loot_all));
        } else {
            // Any other status keeps the open-card label but leaves both controls disabled and
            // grey.
            agreement.setSelected(false);
            agreement.setEnabled(false);
            buy.setEnabled(false);
            buy.setBackgroundResource(R.color.fc_7e7e82);
            buy.setText(ResourceUtils.getString(R.string.equity_kai_ka));
        }
    }

    public void setCallback(BuyCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the owner and stored through setCallback.
     */
    public interface BuyCallback {
        void onBuy();
    }
}
