/*
 * Shows the details of one trade record. onStartLoading sends a detail request for the payment id
 * from the "extra_data" argument. When a non-null response arrives, its data is bound into the
 * detail view through TradeRecordDetailController. initViews, run from onInflated, finds that view
 * and sizes the barcode view for CODE_128.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.mvc.controller.TradeRecordDetailController;
import com.galvalio.pay.sub.bankcard.request.TradeRecordDetailRequest;
import com.galvalio.pay.sub.main.model.MyTradeRecordDetailModel;
import com.galvalio.pay.sub.main.mvc.view.TradeRecordDetailView;
import com.uuzuche.lib_zxing.widget.BarcodeView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 银行卡交易明细详情界面
 */
public class MyBankCardTradeRecordDetailFragment extends FFBaseAsyncFragment {

    private TradeRecordDetailView tradeRecordView;

    @Override
    protected void onStartLoading() {
        TradeRecordDetailRequest request = new TradeRecordDetailRequest();
        Bundle bundle = getArguments();
        request.setPaymentId(bundle.getString("extra_data"));
        request.setDataCallback(new DataCallback<MyTradeRecordDetailModel>() {
            @Override
            public void onDataCallback(MyTradeRecordDetailModel result) {
                this.handleResponse(result);
            }

            public void handleResponse(MyTradeRecordDetailModel responseModel) {
                TradeRecordDetailController controller = new TradeRecordDetailController();
                // A null response leaves the view unbound and shows no error.
                if (null != responseModel) {
                    controller.bind(tradeRecordView, responseModel.getData());
                }
            }
        });

        request.build().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        this.initViews(contentView);
    }

    private void initViews(View contentView) {
        tradeRecordView = (TradeRecordDetailView) contentView.findViewById(R.id.view_trade_detail);

        // The width is the screen width minus four dp_15 margins; for example, a 1080 px screen
        // with dp_15 at 45 px gives 1080 - 180 = 900 px.
        int width = ScreenUtils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_15) * 4;
        BarcodeView barcode = (BarcodeView) contentView.findViewById(R.id.barcode_view);
        // The cast requires the barcode's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barcode.getLayoutParams();
        lp.width = width;
        // 条码高度按宽度等比例计算
        lp.height = (int) (width * 0.8 * 0.28);
        barcode.setLayoutParams(lp);
        barcode.setBarcodeFormat(BarcodeView.Format.CODE_128);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_detail;
    }
}
