package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeBalanceModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.request.CardBalanceRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 上海卡余额查询: asks the server for the account balance of the card in the arguments
 * (RechargeCardHelper.buildCardBundle) and shows it. The balance, in cents as the server sends it,
 * goes back to the caller as the "CARD_BALANCE" extra of an ok result.
 */
public class OnlineShBalanceFragment extends FFBaseAsyncFragment {

    private OnlineRechargeCardTypeInfo cardTypeInfo;
    private TextView balanceView;
    private TextView balanceTipView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cardTypeInfo = (OnlineRechargeCardTypeInfo) args.getSerializable("CARD_TYPE_INFO");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_card_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_sh_recharge_header;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        balanceView = (TextView) contentView.findViewById(R.id.tv_online_balance);
        balanceTipView = (TextView) contentView.findViewById(R.id.tv_balance_tip);
        balanceTipView.setVisibility(View.GONE);
    }

    @Override
    protected void onStartLoading() {
        if (cardTypeInfo == null) {
            return;
        }
        new CardBalanceRequest()
                .setCardNo(cardTypeInfo.getCardNo())
                .setCardType(cardTypeInfo.getCardType())
                .buildObservable()
                .compose(RxLoadings.<OnlineRechargeBalanceModel>handleLoading(this))
                .compose(this.<OnlineRechargeBalanceModel>bindToLifecycle())
                .subscribe(new BaseObserver<OnlineRechargeBalanceModel>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeBalanceModel model) {
                        if (!model.isSuccess() || model.getData() == null) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        showBalance(model.getData().getBalance());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(getString(R.string.overtime_network));
                    }
                });
    }

    private void showBalance(String balance) {
        balanceView.setText(getString(R.string.online_recharge_sh_balance_name,
                AmountFormatter.centsStringToYuan(balance)));
        balanceTipView.setVisibility(View.VISIBLE);
        Intent data = new Intent();
        data.putExtra("CARD_BALANCE", balance);
        getActivity().setResult(Activity.RESULT_OK, data);
    }
}
