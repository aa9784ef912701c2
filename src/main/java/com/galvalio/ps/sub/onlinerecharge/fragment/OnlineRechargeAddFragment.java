package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeBindModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.request.BindCardRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 添加卡片: binds a card of the type in the arguments (RechargeCardHelper.buildCardBundle) to the
 * user's online account by its number. After a bind the card is posted on the card bus, so the
 * card lists load again, and its recharge page opens.
 */
public class OnlineRechargeAddFragment extends FFBaseAsyncFragment {

    private OnlineRechargeCardTypeInfo cardTypeInfo;
    private EditText cardNoEdit;
    private Button okButton;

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
        return R.layout.online_recharge_memo_name;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        cardNoEdit = (EditText) contentView.findViewById(R.id.et_online_memo_name);
        okButton = (Button) contentView.findViewById(R.id.btn_online_ok);
        ImageView clearView = (ImageView) contentView.findViewById(R.id.ib_clear);

        okButton.setEnabled(false);
        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                okButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardNoEdit.setText("");
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard(cardNoEdit.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onStartLoading() {
    }

    private void bindCard(final String cardNo) {
        if (cardTypeInfo == null || TextUtils.isEmpty(cardNo)) {
            return;
        }
        new BindCardRequest()
                .setCardNo(cardNo)
                .setCardType(cardTypeInfo.getCardType())
                .setCityId(cardTypeInfo.getCityId())
                .setCityName(cardTypeInfo.getCityName())
                .setCityEn(cardTypeInfo.getCityEn())
                .buildObservable()
                .compose(RxLoadings.<OnlineRechargeBindModel>handleLoading(this))
                .compose(this.<OnlineRechargeBindModel>bindToLifecycle())
                .subscribe(new BaseObserver<OnlineRechargeBindModel>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeBindModel model) {
                        if (!model.isSuccess()) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        ToastUtils2.show(R.string.bind_card_success);
                        onCardBound(model.getData() != null && !TextUtils.isEmpty(model.getData().getCardNo())
                                ? model.getData().getCardNo() : cardNo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.network_error);
                    }
                });
    }

    private void onCardBound(String cardNo) {
        OnlineRechargeCardTypeInfo boundCard = (OnlineRechargeCardTypeInfo) cardTypeInfo.clone();
        boundCard.setCardNo(cardNo);
        ServiceProvider.getRxBus().getCardBus().post(boundCard);
        ServiceProvider.getCommonService().getCardNavigator().openOnlineRecharge(getContext(), boundCard);
        tryFinishActivity();
    }
}
