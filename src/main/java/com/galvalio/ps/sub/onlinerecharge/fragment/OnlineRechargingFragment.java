package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardRechargeModel;
import com.galvalio.ps.sub.onlinerecharge.request.CardRechargeRequest;

import io.reactivex.annotations.NonNull;

/**
 * 在线充值中: writes a paid order to the online card account, then shows the result page with
 * status "success", "fail" (with the server message) or "error".
 */
public class OnlineRechargingFragment extends FFBaseAsyncFragment {

    private RechargeOrderDetailModel.Data order;

    public static Bundle createArguments(RechargeOrderDetailModel.Data order) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_ORDER_MODEL", order);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            order = (RechargeOrderDetailModel.Data) args.getSerializable("KEY_ORDER_MODEL");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharging;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_btbox_recharge_loading;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        TextView contentText = (TextView) contentView.findViewById(R.id.tv_content);
        contentText.setText(R.string.bus_card_recharging);
    }

    @Override
    protected void onStartLoading() {
        if (order == null) {
            tryFinishActivity();
            return;
        }
        new CardRechargeRequest()
                .setOrderNo(order.getOrderNo())
                .setTranAmount(order.getTransAmount())
                .buildObservable()
                .compose(this.<OnlineRechargeCardRechargeModel>bindToLifecycle())
                .subscribe(new BaseObserver<OnlineRechargeCardRechargeModel>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeCardRechargeModel model) {
                        if (model.isSuccess()) {
                            showResult("success", null);
                        } else {
                            showResult("fail", model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The outcome is unknown, so the result page shows the exception text.
                        showResult("error", null);
                    }
                });
    }

    private void showResult(String status, String message) {
        FFSimpleFragmentUI.launch(getActivity(), OnlineRechargeFinishFragment.class,
                OnlineRechargeFinishFragment.buildArguments(order, status, message));
        tryFinishActivity();
    }
}
