package com.galvalio.pay.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.MyBankCardTradeRecordDetailActivity;
import com.galvalio.pay.model.MyTradeRecordListResultModel.TradeRecord;
import com.galvalio.pay.mvc.view.MyBankCardTradeRecordListItemView;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Bank card trade records; a tap on a row opens the record's detail.
 */
public class TradeRecordAdapter extends BaseListAdapter<TradeRecord> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyBankCardTradeRecordListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new TradeRecordBinder();
    }

    static class TradeRecordBinder extends BaseBinder<MyBankCardTradeRecordListItemView, TradeRecord> {
        @Override
        public void bind(MyBankCardTradeRecordListItemView itemView, TradeRecord data) {
            if (data == null) {
                return;
            }
            itemView.getProductNameText().setText(data.getProductName());
            itemView.getTradeAmountText().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay,
                    new Object[]{AmountFormatUtil.formatAmount(data.getPayAmount())}));
            itemView.getTradeDateText().setText(data.getCreateTime());
            itemView.getTradeStatusText().setText(data.getStatus());
            itemView.setOnClickListener(new DetailClickListener(data.getPaymentId()));
        }
    }

    static class DetailClickListener implements View.OnClickListener {
        private final String paymentId;

        DetailClickListener(String paymentId) {
            this.paymentId = paymentId;
        }

        @Override
        public void onClick(View v) {
            MyBankCardTradeRecordDetailActivity.launch(v.getContext(), paymentId);
        }
    }
}
