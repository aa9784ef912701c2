/*
 * Binds one consumption account record to a list item view, setting the merchant name, the
 * reformatted creation time, the signed amount and a logo chosen by the sign. Each bind attaches a
 * new ConsumptionItemClickListener that holds this controller and the account. On a tap, that
 * listener passes the account to the listener field set through setListener.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.controller;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.mvc.view.ZhongyinTongConsumptionListItemView;
import com.mirero.mvc.BaseBinder;

public class ZhongyinTongConsumptionListController extends BaseBinder<ZhongyinTongConsumptionListItemView, ZhongyinTongTradeConsumptionModel.Account> {

    public void setListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final ZhongyinTongConsumptionListItemView view, final ZhongyinTongTradeConsumptionModel.Account account) {
        bindAccount(view, account);
    }

    private void bindAccount(ZhongyinTongConsumptionListItemView view, ZhongyinTongTradeConsumptionModel.Account account) {
        if (account == null) {
            // A null record leaves the row's previous content and click listener in place.
            return;
        }
        view.getmConsumptionName().setText(account.getMerchantName());
        // Reparses the creation time from yyyyMMddHHmmss into yyyy.MM.dd HH:mm:ss.
        view.getmConsumptionDate().setText(DateUtils.formatDate("yyyy.MM.dd HH:mm:ss", DateUtils.parseDate("yyyyMMddHHmmss", account.getCrtTime())));
        
        try {
            // The pay amount string is divided by 100 and shown with two decimals after the sign
            // flag; for example, flag "-" with amount "1234" gives "-12.34". A non-numeric or null
            // amount throws, and the exception is caught below.
            view.getmConsumptionAmount().setText(account.getSignFlag() + String.format("%.2f", Float.valueOf(Float.valueOf(account.getPayAmount()) / 100)));
        } catch (Exception e) {
            // an amount that cannot be parsed leaves the text unchanged
        }

        // Only "+" selects the recharge logo; any other flag, including null, gets the payment
        // logo.
        if ("+".equals(account.getSignFlag())) {
            view.getmConsumptionLogo().setImageResource(R.drawable.zyt_consumption_recharge);
        } else {
            view.getmConsumptionLogo().setImageResource(R.drawable.zyt_consumption_pay);         
        }
        view.setOnClickListener(new ConsumptionItemClickListener(this, account));
        
    }

    public interface OnAccountSelectListener {
        public void onAccountSelect(ZhongyinTongTradeConsumptionModel.Account account);
    }

    public OnAccountSelectListener listener;
}
