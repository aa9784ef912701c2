/*
 * Fills the order-detail header from one detail record: the name, the day of the transaction, the
 * order id line, and the principal, service charge and total in yuan. A null record leaves the
 * header untouched.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaOrderDetailModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaOrderDetailHeaderView;
import com.mirero.mvc.BaseBinder;

public class KuaiyihuaOrderDetailHeaderBinder extends BaseBinder<KuaiyihuaOrderDetailHeaderView, KuaiyihuaOrderDetailModel.Data> {
    @Override
    public void fillItem(KuaiyihuaOrderDetailHeaderView headView, KuaiyihuaOrderDetailModel.Data data) {
        fillContent(headView, data);
    }

    private void fillContent(KuaiyihuaOrderDetailHeaderView headView, KuaiyihuaOrderDetailModel.Data data) {
        if (data != null) {
            headView.getmOrderName().setText(data.getProductDesc());
            if (data.getTxnTime() != null) {
                headView.getmOrderDate().setText(
                        DateUtils.formatDate("yyyy-MM-dd", DateUtils.parseDate("yyyyMMddhhmmss", data.getTxnTime()))
                );
            }
            headView.getmOrderId().setText(headView.getResources().getString(R.string.order_id)+" : "+data.getBillOrderId());
            String amountStr = data.getTxnAmt();
            String feeStr = data.getTotalFee();
            // Amounts show only when both values exist. Otherwise the three amount views keep
            // whatever text they had.
            if (amountStr != null && feeStr != null ) {
                headView.getmPrincipalAmount().setText(String.format("%.2f", Float.valueOf(amountStr) / 100));
                headView.getmServiceChargeAmount().setText(String.format("%.2f", Float.valueOf(feeStr) / 100));
                // The total is summed in fen before dividing. An amount of "10000" and a fee of
                // "250" show 100.00 and 2.50, and the total is 10250 / 100 = 102.50.
                float total = Float.valueOf(amountStr) + Float.valueOf(feeStr);
                headView.getmTotalAmount().setText(String.format("%.2f", Float.valueOf(total) / 100));
            }
        }
    }
}
